package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 17 to value 97, added at construction.
 */
class SeededIntMap17To97 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap17To97(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(17), Integer.valueOf(97));
    }
}
