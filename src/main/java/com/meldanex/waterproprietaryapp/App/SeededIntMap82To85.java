package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 82 to value 85, added at construction.
 */
class SeededIntMap82To85 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap82To85(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(82), Integer.valueOf(85));
    }
}
