/*
 * Single-entry map, sixth in MapTable; assembleText emits value 115 at position 9.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey9 extends HashMap<Integer, Integer> {
    final MapTable tableHolder;

    MappingKey9(MapTable mapTable) {
        super();
        this.tableHolder = mapTable;
        put(9, 115);
    }
}
