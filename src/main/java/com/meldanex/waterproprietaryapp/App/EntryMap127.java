package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class EntryMap127 extends HashMap<Integer, Integer> {
    final MapList owner;

    EntryMap127(MapList table) {
        this.owner = table;
    }
}
