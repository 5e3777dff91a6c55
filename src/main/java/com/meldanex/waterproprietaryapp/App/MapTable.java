/*
 * Builds the ordered list of thirty-eight integer maps that ServiceNames.assembleText walks to
 * produce its text. Each map is constructed with this list as its owner; the ones shown hold one
 * key, read as a character position, and one value, read as a character code.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.ArrayList;
import java.util.Map;

final class MapTable extends ArrayList<Map<Integer, Integer>> {
    /**
     * Adding order does not set text order, which follows the keys; it matters only when two maps
     * share a key, where the earlier map's character comes first. A key of 38 or more is never
     * read.
     */
    MapTable() {
        add(new SeededIntMap30To116(this));
        add(new MapTableSlot1(this));
        add(new KeyMap24(this));
        add(new KeyMap27(this));
        add(new MappingKey35(this));
        add(new MappingKey9(this));
        add(new MappingKey37(this));
        add(new MappingKey34Alt(this));
        add(new MappingKey2(this));
        add(new LookupMap7To47(this));
        add(new LookupMap21To114(this));
        add(new LookupMap8To97(this));
        add(new LookupMap29To101(this));
        add(new LookupMap12To112(this));
        add(new SeededIntMap23To97(this));
        add(new SeededIntMap17To97(this));
        add(new SeededIntMap5To58(this));
        add(new SeededIntMap19To46(this));
        add(new SeededIntMap20To105(this));
        add(new SeededIntMap22To47(this));
        add(new SeededIntMap18To110(this));
        add(new MapTableSlot21(this));
        add(new MapTableSlot22(this));
        add(new MapTableSlot23(this));
        add(new MapTableSlot24(this));
        add(new MapTableSlot25(this));
        add(new MapTableSlot26(this));
        add(new MapTableSlot27(this));
        add(new MapTableSlot28(this));
        add(new MapTableSlot29(this));
        add(new KeyMap33(this));
        add(new KeyMap1(this));
        add(new KeyMap11(this));
        add(new KeyMap31(this));
        add(new KeyMap6(this));
        add(new KeyMap4(this));
        add(new KeyMap32(this));
        add(new KeyMap14Alt(this));
    }
}
