/*
 * One-entry HashMap mapping key 208 to value 69, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap208To69 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap208To69(MapList owner) {
        this.owner = owner;
        put(208, 69);
    }
}
