/*
 * HashMap holding the single entry 0 to 104; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap0To104 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap0To104(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(0), Integer.valueOf(104));
    }
}
