/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap21To114 extends HashMap<Integer, Integer> {
    final MapTable owner;

    LookupMap21To114(MapTable owner) {
        this.owner = owner;
        put(21, 114);
    }
}
