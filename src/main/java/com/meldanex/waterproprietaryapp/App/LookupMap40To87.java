/*
 * HashMap holding the single entry 40 to 87; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap40To87 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap40To87(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(40), Integer.valueOf(87));
    }
}
