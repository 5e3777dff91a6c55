/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap16To57 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap16To57(LookupMapList owner) {
        this.owner = owner;
        put(16, 57);
    }
}
