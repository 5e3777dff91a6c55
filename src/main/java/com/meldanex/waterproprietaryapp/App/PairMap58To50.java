/*
 * One-entry HashMap mapping key 58 to value 50, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap58To50 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap58To50(MapList owner) {
        this.owner = owner;
        put(58, 50);
    }
}
