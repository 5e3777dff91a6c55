package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 151 to value 86, added at construction.
 */
class SeededIntMap151To86 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap151To86(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(151), Integer.valueOf(86));
    }
}
