/*
 * One-entry HashMap mapping key 169 to value 90, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap169To90 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap169To90(MapList owner) {
        this.owner = owner;
        put(169, 90);
    }
}
