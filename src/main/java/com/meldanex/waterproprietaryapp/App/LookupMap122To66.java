/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap122To66 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap122To66(MapList owner) {
        this.owner = owner;
        put(122, 66);
    }
}
