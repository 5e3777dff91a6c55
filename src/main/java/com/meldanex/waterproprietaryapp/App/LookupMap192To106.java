/*
 * HashMap holding the single entry 192 to 106; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap192To106 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap192To106(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(192), Integer.valueOf(106));
    }
}
