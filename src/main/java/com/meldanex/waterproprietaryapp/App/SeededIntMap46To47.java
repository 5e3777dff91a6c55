package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 46 to value 47, added at construction.
 */
class SeededIntMap46To47 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap46To47(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(46), Integer.valueOf(47));
    }
}
