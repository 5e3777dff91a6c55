/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap179To88 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap179To88(MapList owner) {
        this.owner = owner;
        put(179, 88);
    }
}
