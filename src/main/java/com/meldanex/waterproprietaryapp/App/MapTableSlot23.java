package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class MapTableSlot23 extends HashMap<Integer, Integer> {
    final MapTable owner;

    MapTableSlot23(MapTable table) {
        this.owner = table;
    }
}
