/*
 * HashMap holding the single entry 174 to 67; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap174To67 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap174To67(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(174), Integer.valueOf(67));
    }
}
