/*
 * One-entry HashMap mapping key 123 to value 53, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap123To53 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap123To53(MapList owner) {
        this.owner = owner;
        put(123, 53);
    }
}
