package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 20 to value 105, added at construction.
 */
class SeededIntMap20To105 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap20To105(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(20), Integer.valueOf(105));
    }
}
