/*
 * HashMap holding the single entry 19 to 33; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap19To33 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap19To33(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(19), Integer.valueOf(33));
    }
}
