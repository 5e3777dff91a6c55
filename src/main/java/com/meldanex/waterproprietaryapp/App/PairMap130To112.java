/*
 * One-entry HashMap mapping key 130 to value 112, built for MapList.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.HashMap;

class PairMap130To112 extends HashMap<Integer, Integer> {

    final MapList owner;

    PairMap130To112(MapList owner) {
        this.owner = owner;
        put(130, 112);
    }
}
