package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Holds a single entry set at construction; owner is never read here.
 */
@SuppressWarnings("serial")
class LookupMap16To57 extends HashMap<Integer, Integer> {
    final LookupOwner owner;

    LookupMap16To57(LookupOwner owner) {
        this.owner = owner;
        put(16, 57);
    }
}
