/*
 * Builds, in its constructor, an ordered list of twenty-three integer maps, each created with this
 * list as its owner.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.ArrayList;
import java.util.Map;

final class LookupMapList extends ArrayList<Map<Integer, Integer>> {
    /**
     * Each map receives this list while it is still being filled, so an owner reference taken
     * during construction sees only the maps added before it. The order of the add calls fixes
     * each map's index: the 14-to-110 map sits at index 0 and the 19-to-33 map at index 22, so
     * reordering these lines shifts every lookup by position.
     */
    LookupMapList() {
        this.add(new SeededIntMap14To110(this));
        this.add(new LookupMap18To38(this));
        this.add(new LookupMap22To45(this));
        this.add(new LookupMap13To51(this));
        this.add(new LookupMap17To57(this));
        this.add(new LookupMap1To72(this));
        this.add(new LookupMap7To103(this));
        this.add(new LookupMap11To83(this));
        this.add(new LookupMap5To64(this));
        this.add(new LookupMap2To102(this));
        this.add(new LookupMap6To92(this));
        this.add(new LookupMap10To100(this));
        this.add(new LookupMap20To52(this));
        this.add(new LookupMap3To70(this));
        this.add(new LookupMap16To57(this));
        this.add(new LookupMap21To51(this));
        this.add(new SeededIntMap12To104(this));
        this.add(new SeededIntMap15To42(this));
        this.add(new SeededIntMap9To59(this));
        this.add(new SeededIntMap0To72(this));
        this.add(new SeededIntMap4To64(this));
        this.add(new SeededIntMap8To100(this));
        this.add(new LookupMap19To33(this));
    }
}
