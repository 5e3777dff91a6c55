/*
 * Single-entry map pairing key 132 with value 88, stored with its MapList owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey132 extends HashMap<Integer, Integer> {
    final MapList owner;

    MappingKey132(MapList mapList) {
        super();
        this.owner = mapList;
        put(132, 88);
    }
}
