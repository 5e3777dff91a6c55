/*
 * Holds an ordered list of Integer-to-Integer maps for an ApiClient, filled once in the
 * constructor by appending one instance of each listed map class. An entry's index is simply its
 * place in the add sequence, so inserting or removing a line shifts every later index. Each entry
 * is built with this list as its owner. The PairMap classes each hold exactly one key and value;
 * the other classes are defined in their own files.
 */
package com.meldanex.waterproprietaryapp.App;

import java.util.ArrayList;
import java.util.Map;

// Fixed sequence of single-entry integer maps; the order matters.
class MapList extends ArrayList<Map<Integer,Integer>> {

    /**
     * The ApiClient that built this list, kept as a back-reference; it is assigned before the
     * first add, so it is already set when each entry receives this list.
     */
    final ApiClient owner;

    /**
     * Entries are built while the list is still being filled: each map's constructor receives this
     * list holding only the maps appended before it. The constructor makes 219 add calls, so
     * unless an entry changes the list, it finishes with size 219 and positions 0 through 218.
     */
    MapList(ApiClient owner) {
        this.owner = owner;
        // Position 0 is PairMap214To68, which holds the single pair 214 -> 68: get(0).get(214)
        // returns 68, and any other key on this entry returns null.
        add(new PairMap214To68(this));
        add(new KeyMap48(this));
        add(new MappingKey32(this));
        add(new PairMap31To66(this));
        add(new LookupMap116To49(this));
        // EntryMap5 sits at position 5, and every EntryMapN in this list does the same (EntryMap20
        // at 20, EntryMap218 at 218), so adding or moving any line above one of them breaks that
        // match.
        add(new EntryMap5(this));
        add(new KeyMap72(this));
        add(new MappingKey132(this));
        add(new PairMap71To50(this));
        add(new LookupMap99To56(this));
        add(new SeededIntMap39To82(this));
        add(new EntryMap11(this));
        add(new KeyMap19(this));
        add(new MappingKey209(this));
        add(new LookupMap21To81(this));
        add(new SeededIntMap66To106(this));
        add(new EntryMap16(this));
        add(new KeyMap196(this));
        add(new PairMap137To119(this));
        add(new LookupMap3To102(this));
        // Positions 20 through 28 are a run of nine consecutive EntryMaps, each again at the index
        // in its name.
        add(new EntryMap20(this));
        add(new EntryMap21(this));
        add(new EntryMap22(this));
        add(new EntryMap23(this));
        add(new EntryMap24(this));
        add(new EntryMap25(this));
        add(new EntryMap26(this));
        add(new EntryMap27(this));
        add(new EntryMap28(this));
        // From here the entries come in family blocks, KeyMap, MappingKey, PairMap, LookupMap,
        // SeededIntMap, then an EntryMap run, and that cycle repeats three more times.
        add(new KeyMap164(this));
        add(new KeyMap63(this));
        add(new KeyMap165(this));
        add(new KeyMap148(this));
        add(new KeyMap88(this));
        add(new KeyMap14(this));
        add(new KeyMap114(this));
        add(new KeyMap190(this));
        add(new KeyMap73(this));
        add(new MappingKey29(this));
        add(new MappingKey202(this));
        add(new MappingKey20(this));
        add(new MappingKey76(this));
        add(new MappingKey133(this));
        add(new MappingKey101(this));
        add(new MappingKey24(this));
        add(new MappingKey183(this));
        add(new MappingKey84(this));
        add(new PairMap56To97(this));
        add(new PairMap112To111(this));
        add(new PairMap136To103(this));
        add(new PairMap186To88(this));
        // PairMap102To48 at position 51 maps 102 to 48, so get(51).get(102) returns 48.
        add(new PairMap102To48(this));
        add(new PairMap130To112(this));
        add(new LookupMap47To70(this));
        add(new LookupMap128To52(this));
        add(new LookupMap45To101(this));
        add(new LookupMap87To49(this));
        add(new LookupMap213To73(this));
        add(new LookupMap111To55(this));
        add(new LookupMap67To47(this));
        add(new SeededIntMap18To69(this));
        add(new SeededIntMap83To48(this));
        add(new SeededIntMap187To87(this));
        add(new SeededIntMap33To81(this));
        add(new SeededIntMap4To77(this));
        add(new SeededIntMap6To48(this));
        add(new SeededIntMap93To67(this));
        // Positions 67 through 76: ten EntryMaps, each at the index its name carries.
        add(new EntryMap67(this));
        add(new EntryMap68(this));
        add(new EntryMap69(this));
        add(new EntryMap70(this));
        add(new EntryMap71(this));
        add(new EntryMap72(this));
        add(new EntryMap73(this));
        add(new EntryMap74(this));
        add(new EntryMap75(this));
        add(new EntryMap76(this));
        add(new KeyMap118(this));
        add(new KeyMap194(this));
        add(new KeyMap78(this));
        add(new KeyMap152(this));
        add(new KeyMap92(this));
        add(new KeyMap15(this));
        add(new KeyMap43(this));
        add(new KeyMap35(this));
        add(new KeyMap154(this));
        add(new MappingKey218(this));
        add(new MappingKey166(this));
        add(new MappingKey68(this));
        add(new MappingKey54(this));
        add(new MappingKey38(this));
        add(new MappingKey64(this));
        add(new MappingKey41(this));
        add(new MappingKey119(this));
        add(new PairMap25To52(this));
        add(new PairMap216To81(this));
        add(new PairMap208To69(this));
        add(new PairMap44To76(this));
        add(new PairMap91To107(this));
        // Two MappingKey entries interrupt the PairMap block here, at positions 99 and 100; they
        // count toward every later index like any other entry.
        add(new MappingKey70(this));
        add(new MappingKey98(this));
        add(new PairMap195To108(this));
        add(new PairMap124To87(this));
        add(new PairMap198To47(this));
        add(new PairMap169To90(this));
        add(new PairMap96To101(this));
        add(new PairMap69To105(this));
        add(new PairMap160To51(this));
        add(new LookupMap61To121(this));
        add(new LookupMap149To98(this));
        add(new LookupMap122To66(this));
        add(new LookupMap60To52(this));
        add(new LookupMap12To83(this));
        add(new LookupMap129To10(this));
        add(new LookupMap5To65(this));
        add(new SeededIntMap189To82(this));
        add(new SeededIntMap82To85(this));
        add(new SeededIntMap11To71(this));
        add(new SeededIntMap107To116(this));
        // Positions 119 through 130: twelve EntryMaps, same index rule.
        add(new EntryMap119(this));
        add(new EntryMap120(this));
        add(new EntryMap121(this));
        add(new EntryMap122(this));
        add(new EntryMap123(this));
        add(new EntryMap124(this));
        add(new EntryMap125(this));
        add(new EntryMap126(this));
        add(new EntryMap127(this));
        add(new EntryMap128(this));
        add(new EntryMap129(this));
        add(new EntryMap130(this));
        add(new KeyMap168(this));
        add(new KeyMap62(this));
        add(new KeyMap2(this));
        add(new KeyMap158(this));
        add(new KeyMap113(this));
        add(new KeyMap22(this));
        add(new KeyMap85(this));
        add(new KeyMap207(this));
        add(new KeyMap181(this));
        add(new KeyMap150(this));
        add(new MappingKey106(this));
        add(new MappingKey173(this));
        add(new MappingKey127(this));
        add(new MappingKey115(this));
        add(new MappingKey77(this));
        add(new MappingKey27(this));
        add(new MappingKey17(this));
        add(new MappingKey145(this));
        add(new PairMap147To115(this));
        add(new PairMap80To81(this));
        add(new PairMap215To65(this));
        add(new PairMap171To47(this));
        add(new PairMap199To71(this));
        add(new PairMap9To83(this));
        add(new PairMap153To97(this));
        add(new LookupMap179To88(this));
        add(new LookupMap52To120(this));
        add(new LookupMap49To110(this));
        add(new LookupMap0To77(this));
        add(new LookupMap177To88(this));
        add(new LookupMap212To119(this));
        add(new LookupMap125To119(this));
        add(new SeededIntMap211To75(this));
        add(new SeededIntMap103To81(this));
        add(new SeededIntMap117To73(this));
        add(new SeededIntMap151To86(this));
        add(new SeededIntMap200To66(this));
        add(new SeededIntMap155To65(this));
        add(new SeededIntMap23To65(this));
        // Positions 170 through 178: nine EntryMaps, same index rule.
        add(new EntryMap170(this));
        add(new EntryMap171(this));
        add(new EntryMap172(this));
        add(new EntryMap173(this));
        add(new EntryMap174(this));
        add(new EntryMap175(this));
        add(new EntryMap176(this));
        add(new EntryMap177(this));
        add(new EntryMap178(this));
        add(new KeyMap210(this));
        add(new KeyMap141(this));
        add(new KeyMap110(this));
        add(new KeyMap104(this));
        add(new KeyMap13(this));
        add(new KeyMap184(this));
        add(new KeyMap159(this));
        add(new KeyMap97(this));
        add(new KeyMap197(this));
        add(new KeyMap204(this));
        add(new MappingKey53(this));
        add(new MappingKey34(this));
        add(new MappingKey81(this));
        add(new MappingKey8(this));
        add(new MappingKey65(this));
        add(new MappingKey176(this));
        add(new MappingKey37Alt(this));
        add(new MappingKey131(this));
        add(new MappingKey1(this));
        add(new PairMap143To85(this));
        add(new PairMap172To82(this));
        add(new PairMap58To50(this));
        add(new PairMap123To53(this));
        add(new PairMap120To67(this));
        add(new LookupMap86To47(this));
        add(new LookupMap30To67(this));
        add(new LookupMap94To107(this));
        add(new LookupMap10To113(this));
        add(new LookupMap100To84(this));
        add(new LookupMap59To107(this));
        add(new LookupMap90To101(this));
        add(new SeededIntMap193To80(this));
        add(new SeededIntMap162To122(this));
        add(new SeededIntMap205To56(this));
        add(new SeededIntMap191To74(this));
        add(new SeededIntMap135To109(this));
        add(new SeededIntMap57To51(this));
        add(new SeededIntMap7To71(this));
        add(new SeededIntMap46To47(this));
        // The 219th and last add call, position 218; it is the only EntryMap in the final cycle.
        add(new EntryMap218(this));
    }
}
