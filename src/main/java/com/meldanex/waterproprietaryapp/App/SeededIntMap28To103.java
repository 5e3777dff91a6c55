/*
 * HashMap holding the single entry 28 to 103; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap28To103 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap28To103(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(28), Integer.valueOf(103));
    }
}
