/*
 * HashMap holding the single entry 25 to 102; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap25To102 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap25To102(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(25), Integer.valueOf(102));
    }
}
