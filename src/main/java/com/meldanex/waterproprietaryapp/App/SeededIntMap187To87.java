package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 187 to value 87, added at construction.
 */
class SeededIntMap187To87 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap187To87(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(187), Integer.valueOf(87));
    }
}
