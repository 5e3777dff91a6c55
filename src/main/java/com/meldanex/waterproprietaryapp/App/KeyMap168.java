/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap168 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap168(MapList owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(168), Integer.valueOf(74));
    }
}
