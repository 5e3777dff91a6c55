/*
 * One-entry HashMap mapping key 137 to value 119, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap137To119 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap137To119(MapList owner) {
        this.owner = owner;
        put(137, 119);
    }
}
