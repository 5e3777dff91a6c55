/*
 * HashMap holding the single entry 36 to 103; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap36To103 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap36To103(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(36), Integer.valueOf(103));
    }
}
