package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 7 to value 71, added at construction.
 */
class SeededIntMap7To71 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap7To71(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(7), Integer.valueOf(71));
    }
}
