/*
 * HashMap holding the single entry 13 to 97; keeps the MapTable passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class SeededIntMap13To97 extends HashMap<Integer, Integer> {
    final MapTable owner;

    SeededIntMap13To97(MapTable table) {
        this.owner = table;
        this.put(Integer.valueOf(13), Integer.valueOf(97));
    }
}
