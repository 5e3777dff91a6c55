/*
 * HashMap holding the single entry 55 to 70; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap55To70 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap55To70(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(55), Integer.valueOf(70));
    }
}
