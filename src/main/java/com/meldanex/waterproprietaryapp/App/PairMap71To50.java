/*
 * One-entry HashMap mapping key 71 to value 50, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap71To50 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap71To50(MapList owner) {
        this.owner = owner;
        put(71, 50);
    }
}
