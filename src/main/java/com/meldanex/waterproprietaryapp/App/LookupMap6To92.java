/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap6To92 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap6To92(LookupMapList owner) {
        this.owner = owner;
        put(6, 92);
    }
}
