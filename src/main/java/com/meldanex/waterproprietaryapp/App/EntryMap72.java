package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

/**
 * Starts empty: its name gives no entry.
 */
class EntryMap72 extends HashMap<Integer, Integer> {
    final MapList owner;

    EntryMap72(MapList table) {
        this.owner = table;
    }
}
