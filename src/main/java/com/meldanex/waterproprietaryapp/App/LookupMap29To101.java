/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap29To101 extends HashMap<Integer, Integer> {
    final MapTable owner;

    LookupMap29To101(MapTable owner) {
        this.owner = owner;
        put(29, 101);
    }
}
