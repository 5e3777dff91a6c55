/*
 * One-entry HashMap mapping key 112 to value 111, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap112To111 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap112To111(MapList owner) {
        this.owner = owner;
        put(112, 111);
    }
}
