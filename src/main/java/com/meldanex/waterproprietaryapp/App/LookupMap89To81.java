/*
 * HashMap holding the single entry 89 to 81; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap89To81 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap89To81(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(89), Integer.valueOf(81));
    }
}
