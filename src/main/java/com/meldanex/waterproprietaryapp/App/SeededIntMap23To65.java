package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 23 to value 65, added at construction.
 */
class SeededIntMap23To65 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap23To65(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(23), Integer.valueOf(65));
    }
}
