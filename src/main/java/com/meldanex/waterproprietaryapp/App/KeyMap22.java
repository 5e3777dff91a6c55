/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap22 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap22(MapList owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(22), Integer.valueOf(85));
    }
}
