package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 23 to value 97, added at construction.
 */
class SeededIntMap23To97 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap23To97(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(23), Integer.valueOf(97));
    }
}
