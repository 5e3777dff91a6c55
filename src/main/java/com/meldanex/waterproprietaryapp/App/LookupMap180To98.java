/*
 * HashMap holding the single entry 180 to 98; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap180To98 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap180To98(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(180), Integer.valueOf(98));
    }
}
