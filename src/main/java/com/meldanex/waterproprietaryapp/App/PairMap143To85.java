/*
 * One-entry HashMap mapping key 143 to value 85, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap143To85 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap143To85(MapList owner) {
        this.owner = owner;
        put(143, 85);
    }
}
