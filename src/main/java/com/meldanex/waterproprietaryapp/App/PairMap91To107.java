/*
 * One-entry HashMap mapping key 91 to value 107, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap91To107 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap91To107(MapList owner) {
        this.owner = owner;
        put(91, 107);
    }
}
