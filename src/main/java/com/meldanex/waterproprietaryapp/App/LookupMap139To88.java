/*
 * HashMap holding the single entry 139 to 88; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap139To88 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap139To88(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(139), Integer.valueOf(88));
    }
}
