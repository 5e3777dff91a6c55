package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 211 to value 75, added at construction.
 */
class SeededIntMap211To75 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap211To75(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(211), Integer.valueOf(75));
    }
}
