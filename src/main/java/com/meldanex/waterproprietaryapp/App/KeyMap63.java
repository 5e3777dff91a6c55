/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap63 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap63(MapList owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(63), Integer.valueOf(119));
    }
}
