/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap10To100 extends HashMap<Integer, Integer> {
    final LookupMapList owner;

    LookupMap10To100(LookupMapList owner) {
        this.owner = owner;
        put(10, 100);
    }
}
