/*
 * Single-entry map, fifth in MapTable; assembleText emits value 112 at position 35.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey35 extends HashMap<Integer, Integer> {
    final MapTable tableHolder;

    MappingKey35(MapTable mapTable) {
        super();
        this.tableHolder = mapTable;
        put(35, 112);
    }
}
