/*
 * Single-entry map pairing key 37 with value 81, stored with its MapList owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey37Alt extends HashMap<Integer, Integer> {
    final MapList owner;

    MappingKey37Alt(MapList mapList) {
        super();
        this.owner = mapList;
        put(37, 81);
    }
}
