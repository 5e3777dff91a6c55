package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 66 to value 106, added at construction.
 */
class SeededIntMap66To106 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap66To106(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(66), Integer.valueOf(106));
    }
}
