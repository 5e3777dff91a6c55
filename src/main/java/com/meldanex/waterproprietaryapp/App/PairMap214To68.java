/*
 * One-entry HashMap mapping key 214 to value 68, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap214To68 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap214To68(MapList owner) {
        this.owner = owner;
        put(214, 68);
    }
}
