/*
 * HashMap holding the single entry 36 to 104; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap36To104 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap36To104(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(36), Integer.valueOf(104));
    }
}
