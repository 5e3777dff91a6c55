/*
 * HashMap holding the single entry 163 to 101; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap163To101 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap163To101(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(163), Integer.valueOf(101));
    }
}
