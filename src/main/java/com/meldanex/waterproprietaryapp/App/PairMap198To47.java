/*
 * One-entry HashMap mapping key 198 to value 47, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap198To47 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap198To47(MapList owner) {
        this.owner = owner;
        put(198, 47);
    }
}
