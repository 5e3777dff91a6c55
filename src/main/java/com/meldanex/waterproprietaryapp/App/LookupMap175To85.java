/*
 * HashMap holding the single entry 175 to 85; keeps the MapList passed at construction.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class LookupMap175To85 extends HashMap<Integer, Integer> {
    final MapList owner;

    LookupMap175To85(MapList list) {
        this.owner = list;
        this.put(Integer.valueOf(175), Integer.valueOf(85));
    }
}
