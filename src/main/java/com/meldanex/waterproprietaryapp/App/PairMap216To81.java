/*
 * One-entry HashMap mapping key 216 to value 81, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap216To81 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap216To81(MapList owner) {
        this.owner = owner;
        put(216, 81);
    }
}
