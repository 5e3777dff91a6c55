/*
 * One-entry HashMap mapping key 172 to value 82, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap172To82 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap172To82(MapList owner) {
        this.owner = owner;
        put(172, 82);
    }
}
