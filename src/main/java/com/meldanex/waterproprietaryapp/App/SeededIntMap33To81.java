package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 33 to value 81, added at construction.
 */
class SeededIntMap33To81 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap33To81(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(33), Integer.valueOf(81));
    }
}
