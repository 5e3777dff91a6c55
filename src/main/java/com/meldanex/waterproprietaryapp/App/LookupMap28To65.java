/*
 * HashMap holding the single entry 28 to 65; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap28To65 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap28To65(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(28), Integer.valueOf(65));
    }
}
