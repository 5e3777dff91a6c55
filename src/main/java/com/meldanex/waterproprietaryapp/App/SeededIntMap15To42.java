package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 15 to value 42, added at construction.
 */
class SeededIntMap15To42 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap15To42(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(15), Integer.valueOf(42));
    }
}
