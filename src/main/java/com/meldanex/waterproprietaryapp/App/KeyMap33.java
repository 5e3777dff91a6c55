/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapTable.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap33 extends HashMap<Integer,Integer> {

    final MapTable owner;

    KeyMap33(MapTable owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(33), Integer.valueOf(108));
    }
}
