/*
 * HashMap holding the single entry 75 to 108; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap75To108 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap75To108(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(75), Integer.valueOf(108));
    }
}
