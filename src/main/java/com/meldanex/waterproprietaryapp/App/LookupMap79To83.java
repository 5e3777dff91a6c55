/*
 * HashMap holding the single entry 79 to 83; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap79To83 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap79To83(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(79), Integer.valueOf(83));
    }
}
