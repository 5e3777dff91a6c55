/*
 * HashMap holding the single entry 170 to 97; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap170To97 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap170To97(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(170), Integer.valueOf(97));
    }
}
