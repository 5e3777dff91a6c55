/*
 * HashMap holding the single entry 161 to 51; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap161To51 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap161To51(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(161), Integer.valueOf(51));
    }
}
