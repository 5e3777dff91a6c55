package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 22 to value 47, added at construction.
 */
class SeededIntMap22To47 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap22To47(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(22), Integer.valueOf(47));
    }
}
