/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapTable.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap4 extends HashMap<Integer,Integer> {

    final MapTable owner;

    KeyMap4(MapTable owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(4), Integer.valueOf(115));
    }
}
