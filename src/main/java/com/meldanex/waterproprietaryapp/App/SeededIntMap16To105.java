/*
 * HashMap holding the single entry 16 to 105; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap16To105 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap16To105(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(16), Integer.valueOf(105));
    }
}
