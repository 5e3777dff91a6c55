package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 8 to value 100, added at construction.
 */
class SeededIntMap8To100 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap8To100(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(8), Integer.valueOf(100));
    }
}
