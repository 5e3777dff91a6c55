package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class MapTableSlot26 extends HashMap<Integer, Integer> {
    final MapTable owner;

    MapTableSlot26(MapTable table) {
        this.owner = table;
    }
}
