package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 18 to value 110, added at construction.
 */
class SeededIntMap18To110 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap18To110(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(18), Integer.valueOf(110));
    }
}
