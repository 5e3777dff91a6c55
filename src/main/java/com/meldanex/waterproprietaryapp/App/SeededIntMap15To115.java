/*
 * HashMap holding the single entry 15 to 115; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap15To115 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap15To115(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(15), Integer.valueOf(115));
    }
}
