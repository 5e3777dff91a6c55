/*
 * One-entry HashMap mapping key 199 to value 71, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap199To71 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap199To71(MapList owner) {
        this.owner = owner;
        put(199, 71);
    }
}
