/*
 * One-entry HashMap mapping key 124 to value 87, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap124To87 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap124To87(MapList owner) {
        this.owner = owner;
        put(124, 87);
    }
}
