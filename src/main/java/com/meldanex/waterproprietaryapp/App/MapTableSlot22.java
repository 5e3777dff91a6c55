package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class MapTableSlot22 extends HashMap<Integer, Integer> {
    final MapTable owner;

    MapTableSlot22(MapTable table) {
        this.owner = table;
    }
}
