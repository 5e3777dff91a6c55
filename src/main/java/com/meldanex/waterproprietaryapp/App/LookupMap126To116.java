/*
 * HashMap holding the single entry 126 to 116; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap126To116 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap126To116(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(126), Integer.valueOf(116));
    }
}
