/*
 * HashMap holding the single entry 50 to 121; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap50To121 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap50To121(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(50), Integer.valueOf(121));
    }
}
