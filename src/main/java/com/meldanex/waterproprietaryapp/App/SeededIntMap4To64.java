package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 4 to value 64, added at construction.
 */
class SeededIntMap4To64 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap4To64(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(4), Integer.valueOf(64));
    }
}
