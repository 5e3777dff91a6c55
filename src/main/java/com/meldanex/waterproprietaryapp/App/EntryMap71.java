package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class EntryMap71 extends HashMap<Integer, Integer> {
    final MapList owner;

    EntryMap71(MapList table) {
        this.owner = table;
    }
}
