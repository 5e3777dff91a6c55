/*
 * One-entry HashMap mapping key 153 to value 97, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap153To97 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap153To97(MapList owner) {
        this.owner = owner;
        put(153, 97);
    }
}
