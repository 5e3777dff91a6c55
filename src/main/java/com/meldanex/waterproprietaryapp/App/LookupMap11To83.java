/*
 * HashMap holding the single entry 11 to 83; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap11To83 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap11To83(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(11), Integer.valueOf(83));
    }
}
