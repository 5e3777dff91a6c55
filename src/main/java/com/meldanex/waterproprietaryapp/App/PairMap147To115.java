/*
 * One-entry HashMap mapping key 147 to value 115, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap147To115 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap147To115(MapList owner) {
        this.owner = owner;
        put(147, 115);
    }
}
