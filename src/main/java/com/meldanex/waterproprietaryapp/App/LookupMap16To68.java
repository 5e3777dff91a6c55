/*
 * HashMap holding the single entry 16 to 68; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap16To68 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap16To68(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(16), Integer.valueOf(68));
    }
}
