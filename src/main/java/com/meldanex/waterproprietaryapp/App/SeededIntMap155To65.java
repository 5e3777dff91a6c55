package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 155 to value 65, added at construction.
 */
class SeededIntMap155To65 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap155To65(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(155), Integer.valueOf(65));
    }
}
