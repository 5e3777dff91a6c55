/*
 * HashMap holding the single entry 108 to 115; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap108To115 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap108To115(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(108), Integer.valueOf(115));
    }
}
