/*
 * HashMap holding the single entry 26 to 97; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap26To97 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap26To97(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(26), Integer.valueOf(97));
    }
}
