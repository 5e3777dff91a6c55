/*
 * Single-entry map, eighth in MapTable; assembleText emits value 46 at position 34.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey34Alt extends HashMap<Integer, Integer> {
    final MapTable tableHolder;

    MappingKey34Alt(MapTable mapTable) {
        super();
        this.tableHolder = mapTable;
        put(34, 46);
    }
}
