/*
 * HashMap holding the single entry 3 to 112; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap3To112 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap3To112(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(3), Integer.valueOf(112));
    }
}
