/*
 * One-entry HashMap mapping key 9 to value 83, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap9To83 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap9To83(MapList owner) {
        this.owner = owner;
        put(9, 83);
    }
}
