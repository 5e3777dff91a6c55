package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 19 to value 46, added at construction.
 */
class SeededIntMap19To46 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap19To46(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(19), Integer.valueOf(46));
    }
}
