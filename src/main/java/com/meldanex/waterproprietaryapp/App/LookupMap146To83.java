/*
 * HashMap holding the single entry 146 to 83; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap146To83 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap146To83(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(146), Integer.valueOf(83));
    }
}
