package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 30 to value 116, added at construction.
 */
class SeededIntMap30To116 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap30To116(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(30), Integer.valueOf(116));
    }
}
