package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class MapTableSlot29 extends HashMap<Integer, Integer> {
    final MapTable owner;

    MapTableSlot29(MapTable table) {
        this.owner = table;
    }
}
