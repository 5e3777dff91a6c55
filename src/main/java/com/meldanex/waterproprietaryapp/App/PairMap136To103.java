/*
 * One-entry HashMap mapping key 136 to value 103, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap136To103 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap136To103(MapList owner) {
        this.owner = owner;
        put(136, 103);
    }
}
