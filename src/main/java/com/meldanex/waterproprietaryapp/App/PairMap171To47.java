/*
 * One-entry HashMap mapping key 171 to value 47, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap171To47 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap171To47(MapList owner) {
        this.owner = owner;
        put(171, 47);
    }
}
