package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 5 to value 58, added at construction.
 */
class SeededIntMap5To58 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap5To58(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(5), Integer.valueOf(58));
    }
}
