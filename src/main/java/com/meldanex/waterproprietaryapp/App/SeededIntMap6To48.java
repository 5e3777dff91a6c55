package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 6 to value 48, added at construction.
 */
class SeededIntMap6To48 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap6To48(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(6), Integer.valueOf(48));
    }
}
