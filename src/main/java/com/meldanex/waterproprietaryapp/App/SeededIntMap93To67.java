package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 93 to value 67, added at construction.
 */
class SeededIntMap93To67 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap93To67(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(93), Integer.valueOf(67));
    }
}
