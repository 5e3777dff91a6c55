/*
 * Holds one integer-to-integer entry set at construction, plus a reference to its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

@SuppressWarnings("serial")
class LookupMap87To49 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap87To49(MapList owner) {
        this.owner = owner;
        put(87, 49);
    }
}
