/*
 * Single-entry map whose key and value are both 54, stored with its MapList owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class MappingKey54 extends HashMap<Integer, Integer> {
    final MapList owner;

    MappingKey54(MapList mapList) {
        super();
        this.owner = mapList;
        Integer valueOf = 54;
        put(valueOf, valueOf);
    }
}
