/*
 * HashMap created with one entry whose key and value are the same Integer, owned by a MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class KeyMap73 extends HashMap<Integer,Integer> {

    final MapList owner;

    KeyMap73(MapList owner)
    {
        super();
        this.owner = owner;
        Integer integer = Integer.valueOf(73);
        put(integer, integer);
    }
}
