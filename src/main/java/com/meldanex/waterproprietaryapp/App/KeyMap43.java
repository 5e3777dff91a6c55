/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap43 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap43(MapList owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(43), Integer.valueOf(72));
    }
}
