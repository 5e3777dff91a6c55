/*
 * HashMap holding the single entry 5 to 64; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap5To64 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap5To64(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(5), Integer.valueOf(64));
    }
}
