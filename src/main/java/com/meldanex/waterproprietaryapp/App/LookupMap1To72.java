/*
 * HashMap holding the single entry 1 to 72; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap1To72 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap1To72(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(1), Integer.valueOf(72));
    }
}
