/*
 * HashMap holding the single entry 121 to 116; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap121To116 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap121To116(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(121), Integer.valueOf(116));
    }
}
