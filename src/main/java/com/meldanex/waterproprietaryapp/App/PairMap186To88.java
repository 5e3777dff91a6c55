/*
 * One-entry HashMap mapping key 186 to value 88, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap186To88 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap186To88(MapList owner) {
        this.owner = owner;
        put(186, 88);
    }
}
