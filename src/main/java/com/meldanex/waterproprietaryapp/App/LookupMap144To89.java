/*
 * HashMap holding the single entry 144 to 89; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap144To89 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap144To89(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(144), Integer.valueOf(89));
    }
}
