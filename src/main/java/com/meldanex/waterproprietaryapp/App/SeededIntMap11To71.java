package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 11 to value 71, added at construction.
 */
class SeededIntMap11To71 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap11To71(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(11), Integer.valueOf(71));
    }
}
