/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap72 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap72(MapList owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(72), Integer.valueOf(74));
    }
}
