package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 205 to value 56, added at construction.
 */
class SeededIntMap205To56 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap205To56(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(205), Integer.valueOf(56));
    }
}
