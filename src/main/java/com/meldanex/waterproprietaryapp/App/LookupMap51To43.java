/*
 * HashMap holding the single entry 51 to 43; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap51To43 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap51To43(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(51), Integer.valueOf(43));
    }
}
