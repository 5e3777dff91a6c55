/*
 * HashMap holding the single entry 26 to 71; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap26To71 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap26To71(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(26), Integer.valueOf(71));
    }
}
