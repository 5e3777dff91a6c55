/*
 * One-entry HashMap mapping key 160 to value 51, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap160To51 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap160To51(MapList owner) {
        this.owner = owner;
        put(160, 51);
    }
}
