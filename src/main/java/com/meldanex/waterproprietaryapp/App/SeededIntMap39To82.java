package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 39 to value 82, added at construction.
 */
class SeededIntMap39To82 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap39To82(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(39), Integer.valueOf(82));
    }
}
