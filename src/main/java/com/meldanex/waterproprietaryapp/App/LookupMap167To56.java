/*
 * HashMap holding the single entry 167 to 56; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap167To56 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap167To56(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(167), Integer.valueOf(56));
    }
}
