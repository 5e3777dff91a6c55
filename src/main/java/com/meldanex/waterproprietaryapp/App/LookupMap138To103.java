/*
 * HashMap holding the single entry 138 to 103; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap138To103 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap138To103(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(138), Integer.valueOf(103));
    }
}
