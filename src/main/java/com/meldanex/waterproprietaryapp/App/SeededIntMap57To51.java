package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 57 to value 51, added at construction.
 */
class SeededIntMap57To51 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap57To51(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(57), Integer.valueOf(51));
    }
}
