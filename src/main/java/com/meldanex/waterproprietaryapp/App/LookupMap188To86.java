/*
 * HashMap holding the single entry 188 to 86; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap188To86 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap188To86(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(188), Integer.valueOf(86));
    }
}
