/*
 * One-entry HashMap mapping key 120 to value 67, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap120To67 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap120To67(MapList owner) {
        this.owner = owner;
        put(120, 67);
    }
}
