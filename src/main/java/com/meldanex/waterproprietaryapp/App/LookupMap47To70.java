/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap47To70 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap47To70(MapList owner) {
        this.owner = owner;
        put(47, 70);
    }
}
