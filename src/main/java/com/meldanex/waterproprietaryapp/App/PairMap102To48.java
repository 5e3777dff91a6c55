/*
 * One-entry HashMap mapping key 102 to value 48, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap102To48 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap102To48(MapList owner) {
        this.owner = owner;
        put(102, 48);
    }
}
