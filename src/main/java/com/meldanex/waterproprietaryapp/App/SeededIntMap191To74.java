package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 191 to value 74, added at construction.
 */
class SeededIntMap191To74 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap191To74(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(191), Integer.valueOf(74));
    }
}
