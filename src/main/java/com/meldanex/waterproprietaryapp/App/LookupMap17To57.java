/*
 * HashMap holding the single entry 17 to 57; keeps the LookupMapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap17To57 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap17To57(LookupMapList list) {
        this.owner = list;
        this.put(Integer.valueOf(17), Integer.valueOf(57));
    }
}
