/*
 * Single-entry map, seventh in MapTable; assembleText emits value 112 at position 37.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey37 extends HashMap<Integer, Integer> {
    final MapTable tableHolder;

    MappingKey37(MapTable mapTable) {
        super();
        this.tableHolder = mapTable;
        put(37, 112);
    }
}
