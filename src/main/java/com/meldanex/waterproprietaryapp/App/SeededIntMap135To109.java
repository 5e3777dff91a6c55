package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts with one entry, key 135 to value 109, added at construction.
 */
class SeededIntMap135To109 extends HashMap<Integer, Integer> {
    final MapList owner;

    SeededIntMap135To109(MapList table) {
        this.owner = table;
        this.put(Integer.valueOf(135), Integer.valueOf(109));
    }
}
