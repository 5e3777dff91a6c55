/*
 * HashMap holding the single entry 182 to 86; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap182To86 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap182To86(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(182), Integer.valueOf(86));
    }
}
