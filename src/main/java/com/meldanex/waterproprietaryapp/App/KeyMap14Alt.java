/*
 * HashMap with one integer entry under key 14, the same key KeyMap14 uses, owned by a MapTable.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap14Alt extends HashMap<Integer,Integer> {

    final MapTable owner;

    KeyMap14Alt(MapTable owner)
    {
        super();
        this.owner = owner;
        put(Integer.valueOf(14), Integer.valueOf(114));
    }
}
