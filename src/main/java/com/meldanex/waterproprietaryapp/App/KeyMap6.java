/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapTable.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap6 extends HashMap<Integer,Integer> {

    final MapTable owner;

    KeyMap6(MapTable owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(6), Integer.valueOf(47));
    }
}
