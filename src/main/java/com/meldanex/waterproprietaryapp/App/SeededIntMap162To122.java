package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 162 to value 122, added at construction.
 */
class SeededIntMap162To122 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap162To122(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(162), Integer.valueOf(122));
    }
}
