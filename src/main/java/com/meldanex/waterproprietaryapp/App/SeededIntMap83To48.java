package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 83 to value 48, added at construction.
 */
class SeededIntMap83To48 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap83To48(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(83), Integer.valueOf(48));
    }
}
