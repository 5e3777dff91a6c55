/*
 * HashMap created with exactly one integer key–value entry, holding a reference to its owning
 * MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap154 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap154(MapList owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(154), Integer.valueOf(50));
    }
}
