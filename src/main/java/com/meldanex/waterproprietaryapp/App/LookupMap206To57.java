/*
 * HashMap holding the single entry 206 to 57; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap206To57 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap206To57(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(206), Integer.valueOf(57));
    }
}
