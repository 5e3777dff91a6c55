package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 0 to value 72, added at construction.
 */
class SeededIntMap0To72 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap0To72(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(0), Integer.valueOf(72));
    }
}
