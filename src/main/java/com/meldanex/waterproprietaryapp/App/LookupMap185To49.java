/*
 * HashMap holding the single entry 185 to 49; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap185To49 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap185To49(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(185), Integer.valueOf(49));
    }
}
