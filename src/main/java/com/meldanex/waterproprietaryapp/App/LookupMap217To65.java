/*
 * HashMap holding the single entry 217 to 65; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap217To65 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap217To65(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(217), Integer.valueOf(65));
    }
}
