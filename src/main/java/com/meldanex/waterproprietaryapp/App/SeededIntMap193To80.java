package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 193 to value 80, added at construction.
 */
class SeededIntMap193To80 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap193To80(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(193), Integer.valueOf(80));
    }
}
