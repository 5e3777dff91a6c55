package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 103 to value 81, added at construction.
 */
class SeededIntMap103To81 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap103To81(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(103), Integer.valueOf(81));
    }
}
