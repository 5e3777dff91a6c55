/*
 * HashMap holding the single entry 74 to 65; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap74To65 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap74To65(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(74), Integer.valueOf(65));
    }
}
