/*
 * One-entry HashMap mapping key 44 to value 76, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap44To76 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap44To76(MapList owner) {
        this.owner = owner;
        put(44, 76);
    }
}
