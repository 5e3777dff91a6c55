package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 14 to value 110, added at construction.
 */
class SeededIntMap14To110 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    SeededIntMap14To110(LookupMapList table) {
        this.owner = table;
        this.put(Integer.valueOf(14), Integer.valueOf(110));
    }
}
