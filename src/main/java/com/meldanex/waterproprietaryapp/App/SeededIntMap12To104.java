package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 12 to value 104, added at construction.
 */
class SeededIntMap12To104 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap12To104(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(12), Integer.valueOf(104));
    }
}
