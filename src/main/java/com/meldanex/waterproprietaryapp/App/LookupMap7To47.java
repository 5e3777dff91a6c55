/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap7To47 extends HashMap<Integer, Integer> {
    final MapTable owner;

    LookupMap7To47(MapTable owner) {
        this.owner = owner;
        put(7, 47);
    }
}
