/*
 * Single-entry map, ninth in MapTable; assembleText emits value 116 at position 2.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey2 extends HashMap<Integer, Integer> {
    final MapTable tableHolder;

    MappingKey2(MapTable mapTable) {
        super();
        this.tableHolder = mapTable;
        put(2, 116);
    }
}
