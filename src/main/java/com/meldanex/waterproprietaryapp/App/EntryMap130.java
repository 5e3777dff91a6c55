package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class EntryMap130 extends HashMap<Integer, Integer> {
    final MapList owner;

    EntryMap130(MapList table) {
        this.owner = table;
    }
}
