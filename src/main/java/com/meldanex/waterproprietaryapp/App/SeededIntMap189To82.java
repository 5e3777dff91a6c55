package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 189 to value 82, added at construction.
 */
class SeededIntMap189To82 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap189To82(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(189), Integer.valueOf(82));
    }
}
