/*
 * One-entry HashMap mapping key 96 to value 101, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap96To101 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap96To101(MapList owner) {
        this.owner = owner;
        put(96, 101);
    }
}
