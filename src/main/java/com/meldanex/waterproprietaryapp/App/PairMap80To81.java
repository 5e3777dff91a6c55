/*
 * One-entry HashMap mapping key 80 to value 81, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap80To81 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap80To81(MapList owner) {
        this.owner = owner;
        put(80, 81);
    }
}
