/*
 * One-entry HashMap mapping key 195 to value 108, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap195To108 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap195To108(MapList owner) {
        this.owner = owner;
        put(195, 108);
    }
}
