/*
 * HashMap holding the single entry 201 to 89; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap201To89 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap201To89(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(201), Integer.valueOf(89));
    }
}
