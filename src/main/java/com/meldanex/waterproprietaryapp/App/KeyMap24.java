/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapTable.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap24 extends HashMap<Integer,Integer> {

    final MapTable owner;

    KeyMap24(MapTable owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(24), Integer.valueOf(98));
    }
}
