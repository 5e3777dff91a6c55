package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 117 to value 73, added at construction.
 */
class SeededIntMap117To73 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap117To73(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(117), Integer.valueOf(73));
    }
}
