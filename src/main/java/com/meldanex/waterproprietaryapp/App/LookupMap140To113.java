/*
 * HashMap holding the single entry 140 to 113; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap140To113 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap140To113(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(140), Integer.valueOf(113));
    }
}
