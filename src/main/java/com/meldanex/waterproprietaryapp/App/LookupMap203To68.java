/*
 * HashMap holding the single entry 203 to 68; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap203To68 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap203To68(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(203), Integer.valueOf(68));
    }
}
