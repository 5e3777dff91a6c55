/*
 * HashMap holding the single entry 22 to 45; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap22To45 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap22To45(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(22), Integer.valueOf(45));
    }
}
