package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 4 to value 77, added at construction.
 */
class SeededIntMap4To77 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap4To77(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(4), Integer.valueOf(77));
    }
}
