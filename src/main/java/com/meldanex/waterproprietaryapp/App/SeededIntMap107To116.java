package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 107 to value 116, added at construction.
 */
class SeededIntMap107To116 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap107To116(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(107), Integer.valueOf(116));
    }
}
