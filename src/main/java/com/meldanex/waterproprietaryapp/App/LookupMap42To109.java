/*
 * HashMap holding the single entry 42 to 109; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap42To109 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap42To109(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(42), Integer.valueOf(109));
    }
}
