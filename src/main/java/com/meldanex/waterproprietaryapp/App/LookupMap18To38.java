/*
 * HashMap holding the single entry 18 to 38; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap18To38 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap18To38(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(18), Integer.valueOf(38));
    }
}
