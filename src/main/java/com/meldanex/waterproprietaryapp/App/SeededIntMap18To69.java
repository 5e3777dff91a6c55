package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 18 to value 69, added at construction.
 */
class SeededIntMap18To69 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap18To69(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(18), Integer.valueOf(69));
    }
}
