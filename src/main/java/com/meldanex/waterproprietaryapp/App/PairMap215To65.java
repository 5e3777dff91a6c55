/*
 * One-entry HashMap mapping key 215 to value 65, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap215To65 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap215To65(MapList owner) {
        this.owner = owner;
        put(215, 65);
    }
}
