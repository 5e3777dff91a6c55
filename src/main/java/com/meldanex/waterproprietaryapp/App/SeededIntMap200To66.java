package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 200 to value 66, added at construction.
 */
class SeededIntMap200To66 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap200To66(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(200), Integer.valueOf(66));
    }
}
