/*
 * One-entry HashMap mapping key 69 to value 105, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap69To105 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap69To105(MapList owner) {
        this.owner = owner;
        put(69, 105);
    }
}
