/*
 * HashMap holding the single entry 157 to 67; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap157To67 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap157To67(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(157), Integer.valueOf(67));
    }
}
