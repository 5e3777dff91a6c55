/*
 * One-entry HashMap mapping key 31 to value 66, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap31To66 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap31To66(MapList owner) {
        this.owner = owner;
        put(31, 66);
    }
}
