/*
 * HashMap holding the single entry 156 to 100; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap156To100 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap156To100(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(156), Integer.valueOf(100));
    }
}
