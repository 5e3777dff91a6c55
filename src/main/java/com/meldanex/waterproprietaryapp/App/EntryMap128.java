package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class EntryMap128 extends HashMap<Integer, Integer> {
    final MapList owner;

    EntryMap128(MapList table) {
        this.owner = table;
    }
}
