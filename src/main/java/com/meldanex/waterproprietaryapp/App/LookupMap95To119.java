/*
 * HashMap holding the single entry 95 to 119; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap95To119 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap95To119(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(95), Integer.valueOf(119));
    }
}
