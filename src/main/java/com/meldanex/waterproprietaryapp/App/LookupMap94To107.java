/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap94To107 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap94To107(MapList owner) {
        this.owner = owner;
        put(94, 107);
    }
}
