/*
 * One-entry HashMap mapping key 56 to value 97, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap56To97 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap56To97(MapList owner) {
        this.owner = owner;
        put(56, 97);
    }
}
