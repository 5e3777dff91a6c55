/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap12To112 extends HashMap<Integer, Integer> {
    final MapTable owner;

    LookupMap12To112(MapTable owner) {
        this.owner = owner;
        put(12, 112);
    }
}
