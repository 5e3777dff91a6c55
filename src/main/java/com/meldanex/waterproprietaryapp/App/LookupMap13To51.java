/*
 * HashMap holding the single entry 13 to 51; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap13To51 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap13To51(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(13), Integer.valueOf(51));
    }
}
