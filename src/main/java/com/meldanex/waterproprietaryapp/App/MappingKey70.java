/*
 * Single-entry map pairing key 70 with value 117, stored with its MapList owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey70 extends HashMap<Integer, Integer> {
    final MapList owner;

    MappingKey70(MapList mapList) {
        super();
        this.owner = mapList;
        put(70, 117);
    }
}
