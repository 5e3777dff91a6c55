package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 9 to value 59, added at construction.
 */
class SeededIntMap9To59 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap9To59(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(9), Integer.valueOf(59));
    }
}
