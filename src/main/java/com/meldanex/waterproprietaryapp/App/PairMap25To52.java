/*
 * One-entry HashMap mapping key 25 to value 52, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap25To52 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap25To52(MapList owner) {
        this.owner = owner;
        put(25, 52);
    }
}
