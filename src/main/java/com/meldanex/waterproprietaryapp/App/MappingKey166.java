/*
 * Single-entry map pairing key 166 with value 88, stored with its MapList owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey166 extends HashMap<Integer, Integer> {
    final MapList owner;

    MappingKey166(MapList mapList) {
        super();
        this.owner = mapList;
        put(166, 88);
    }
}
