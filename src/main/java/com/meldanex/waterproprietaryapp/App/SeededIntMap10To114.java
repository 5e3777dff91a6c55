/*
 * HashMap holding the single entry 10 to 114; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap10To114 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap10To114(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(10), Integer.valueOf(114));
    }
}
