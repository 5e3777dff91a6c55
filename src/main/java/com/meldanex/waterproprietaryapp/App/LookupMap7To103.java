/*
 * HashMap holding the single entry 7 to 103; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap7To103 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap7To103(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(7), Integer.valueOf(103));
    }
}
