/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap90To101 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap90To101(MapList owner) {
        this.owner = owner;
        put(90, 101);
    }
}
