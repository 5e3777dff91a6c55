/*
 * HashMap holding the single entry 178 to 113; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap178To113 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap178To113(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(178), Integer.valueOf(113));
    }
}
