package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class MapTableSlot21 extends HashMap<Integer, Integer> {
    final MapTable owner;

    MapTableSlot21(MapTable table) {
        this.owner = table;
    }
}
