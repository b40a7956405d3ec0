/*
 * Holds two sets of public int constants in a final class that declares no methods. Every field is
 * static and final, so nothing is created, shared or changed at run time. The first set gives
 * literal values to fields named resId plus an uppercase letter or Lower and a letter, with an
 * optional digit suffix. The second set republishes same-named fields of R.string, plus two of
 * R.drawable, under this class. The literal fields are constant variables, so Java copies their
 * values into any class that reads them at compile time, and a change here reaches a caller only
 * after that caller is recompiled.
 */
package app.res;

// Numeric resource ids.
public final class ResourceIds2 {

    /**
     * Across all literal fields, values rise first by suffix slot (bare letter, then 0 through 6).
     * Within a slot, every Lower group comes before every uppercase group, each in A-to-Z order.
     * For example, the bare Lower fields span 2131951907 to 2131952088, then the bare uppercase
     * ones span 2131952135 to 2131952381, and then resIdLowerA0 follows at 2131952392.
     */
    public static final int resIdA = 2131952135;

    /**
     * resIdA0 at 2131952612 is the smallest uppercase slot 0 value, two above resIdLowerZ0 at
     * 2131952610; the uppercase slot 0 run then climbs unevenly up to resIdZ0 at 2131953716.
     */
    public static final int resIdA0 = 2131952612;

    /**
     * The uppercase slot 1 values are nearly consecutive: resIdA1 is one above resIdLowerZ1 at
     * 2131953813, and resIdZ1 ends the run at 2131953850, so 26 fields fit in a span of 37 values.
     */
    public static final int resIdA1 = 2131953814;

    /**
     * Uppercase slot 2 runs from this value to 2131953951 at resIdZ2, starting one above
     * resIdLowerZ2 at 2131953900.
     */
    public static final int resIdA2 = 2131953901;

    /**
     * Uppercase slot 3 spans 2131954009 to 2131954049; resIdLowerZ3 at 2131954007 is two below it
     * and resIdLowerA4 at 2131954050 is one above resIdZ3, so these values sit strictly between
     * the Lower slot 3 and slot 4 runs.
     */
    public static final int resIdA3 = 2131954009;

    /**
     * Uppercase slot 4 covers 2131954115 up to 2131954176 at resIdZ4, six above resIdLowerZ4 at
     * 2131954109.
     */
    public static final int resIdA4 = 2131954115;

    /**
     * resIdA5 is one above resIdLowerZ5 at 2131954221, and resIdZ5 at 2131954277 is one below
     * resIdLowerA6 at 2131954278, so the uppercase slot 5 run fills the space between the Lower
     * slot 5 and slot 6 runs without overlap.
     */
    public static final int resIdA5 = 2131954222;

    /**
     * Among the uppercase groups, slot 6 is declared only for A through H, running from 2131954334
     * here to 2131954355 at resIdH6, which is the largest literal in the class.
     */
    public static final int resIdA6 = 2131954334;


    /**
     * The order described above is strictly ascending, so no two literal fields share a value, and
     * as constant variables they can all serve as case labels in one switch statement. A repeated
     * value there would be rejected by the compiler.
     */
    public static final int resIdB = 2131952144;

    public static final int resIdB0 = 2131952661;

    public static final int resIdB1 = 2131953815;

    public static final int resIdB2 = 2131953902;

    public static final int resIdB3 = 2131954010;

    public static final int resIdB4 = 2131954117;

    public static final int resIdB5 = 2131954225;

    public static final int resIdB6 = 2131954336;


    /**
     * All literal values lie between 2131951907 and 2131954355, a spread of 2448. The largest is
     * 15529292 below Integer.MAX_VALUE (2147483647), so every one is a positive int.
     */
    public static final int resIdC = 2131952145;

    public static final int resIdC0 = 2131952662;

    public static final int resIdC1 = 2131953818;

    public static final int resIdC2 = 2131953903;

    public static final int resIdC3 = 2131954011;

    public static final int resIdC4 = 2131954118;

    public static final int resIdC5 = 2131954230;

    public static final int resIdC6 = 2131954340;


    /**
     * Within a group, each slot value exceeds the one before; group D runs 2131952167, 2131952666,
     * 2131953820, 2131953904, 2131954012, 2131954121, 2131954236, 2131954343, and the same holds
     * for every group because the slots are ordered across the whole class.
     */
    public static final int resIdD = 2131952167;

    public static final int resIdD0 = 2131952666;

    public static final int resIdD1 = 2131953820;

    public static final int resIdD2 = 2131953904;

    public static final int resIdD3 = 2131954012;

    public static final int resIdD4 = 2131954121;

    public static final int resIdD5 = 2131954236;

    public static final int resIdD6 = 2131954343;


    /**
     * resIdE and resIdF differ by two (2131952182 and 2131952184), but resIdE0 and resIdF0 differ
     * by one (2131952667 and 2131952668). No fixed stride links a group's fields or neighbouring
     * groups, so each value must be read from its own declaration.
     */
    public static final int resIdE = 2131952182;

    public static final int resIdE0 = 2131952667;

    public static final int resIdE1 = 2131953821;

    public static final int resIdE2 = 2131953905;

    public static final int resIdE3 = 2131954015;

    public static final int resIdE4 = 2131954122;

    public static final int resIdE5 = 2131954238;

    public static final int resIdE6 = 2131954349;


    /**
     * A reference such as ResourceIds2.resIdF is replaced by the literal 2131952184 at compile
     * time, and such a read does not trigger initialization of ResourceIds2.
     */
    public static final int resIdF = 2131952184;

    public static final int resIdF0 = 2131952668;

    public static final int resIdF1 = 2131953822;

    public static final int resIdF2 = 2131953908;

    public static final int resIdF3 = 2131954016;

    public static final int resIdF4 = 2131954123;

    public static final int resIdF5 = 2131954239;

    public static final int resIdF6 = 2131954350;


    /**
     * resIdG5 and resIdH5 are consecutive (2131954244 and 2131954245), as are resIdG1 and resIdH1
     * (2131953823 and 2131953824). A new id cannot sit between those two groups in those slots and
     * still keep the ascending order.
     */
    public static final int resIdG = 2131952190;

    public static final int resIdG0 = 2131952669;

    public static final int resIdG1 = 2131953823;

    public static final int resIdG2 = 2131953909;

    public static final int resIdG3 = 2131954017;

    public static final int resIdG4 = 2131954124;

    public static final int resIdG5 = 2131954244;

    public static final int resIdG6 = 2131954352;


    /**
     * The values of group H run 2131952194, 2131952683, 2131953824, 2131953910, 2131954020,
     * 2131954125, 2131954245 and 2131954355. It is the last uppercase group with a slot 6 field.
     */
    public static final int resIdH = 2131952194;

    public static final int resIdH0 = 2131952683;

    public static final int resIdH1 = 2131953824;

    public static final int resIdH2 = 2131953910;

    public static final int resIdH3 = 2131954020;

    public static final int resIdH4 = 2131954125;

    public static final int resIdH5 = 2131954245;

    public static final int resIdH6 = 2131954355;

    /**
     * From resIdI through resIdZ, each uppercase group ends at slot 5 and holds seven fields,
     * against eight for A through H.
     */
    public static final int resIdI = 2131952206;

    public static final int resIdI0 = 2131952700;

    public static final int resIdI1 = 2131953826;

    public static final int resIdI2 = 2131953911;

    public static final int resIdI3 = 2131954021;

    public static final int resIdI4 = 2131954130;

    public static final int resIdI5 = 2131954246;

    /**
     * resIdI, resIdJ, resIdK, resIdL and resIdM take the five consecutive values 2131952206
     * through 2131952210, the longest run of adjacent bare uppercase ids.
     */
    public static final int resIdJ = 2131952207;

    public static final int resIdJ0 = 2131952702;

    public static final int resIdJ1 = 2131953827;

    public static final int resIdJ2 = 2131953913;

    public static final int resIdJ3 = 2131954023;

    public static final int resIdJ4 = 2131954131;

    public static final int resIdJ5 = 2131954249;

    public static final int resIdK = 2131952208;

    public static final int resIdK0 = 2131952706;

    public static final int resIdK1 = 2131953829;

    public static final int resIdK2 = 2131953914;

    public static final int resIdK3 = 2131954025;

    public static final int resIdK4 = 2131954134;

    public static final int resIdK5 = 2131954250;

    public static final int resIdL = 2131952209;

    public static final int resIdL0 = 2131952712;

    public static final int resIdL1 = 2131953830;

    public static final int resIdL2 = 2131953915;

    public static final int resIdL3 = 2131954026;

    public static final int resIdL4 = 2131954135;

    public static final int resIdL5 = 2131954251;

    public static final int resIdM = 2131952210;

    public static final int resIdM0 = 2131952719;

    public static final int resIdM1 = 2131953833;

    public static final int resIdM2 = 2131953916;

    public static final int resIdM3 = 2131954027;

    public static final int resIdM4 = 2131954138;

    public static final int resIdM5 = 2131954257;

    /**
     * resIdN is 34 above resIdM (2131952244 against 2131952210), which ends the run of adjacent
     * bare ids.
     */
    public static final int resIdN = 2131952244;

    public static final int resIdN0 = 2131952722;

    public static final int resIdN1 = 2131953835;

    public static final int resIdN2 = 2131953917;

    public static final int resIdN3 = 2131954028;

    public static final int resIdN4 = 2131954140;

    public static final int resIdN5 = 2131954258;

    public static final int resIdO = 2131952253;

    public static final int resIdO0 = 2131952728;

    public static final int resIdO1 = 2131953836;

    public static final int resIdO2 = 2131953920;

    public static final int resIdO3 = 2131954029;

    public static final int resIdO4 = 2131954141;

    public static final int resIdO5 = 2131954259;

    public static final int resIdP = 2131952254;

    public static final int resIdP0 = 2131952729;

    public static final int resIdP1 = 2131953838;

    public static final int resIdP2 = 2131953921;

    public static final int resIdP3 = 2131954030;

    public static final int resIdP4 = 2131954142;

    public static final int resIdP5 = 2131954260;

    public static final int resIdQ = 2131952261;

    public static final int resIdQ0 = 2131952738;

    public static final int resIdQ1 = 2131953840;

    public static final int resIdQ2 = 2131953922;

    public static final int resIdQ3 = 2131954031;

    public static final int resIdQ4 = 2131954143;

    public static final int resIdQ5 = 2131954261;


    /**
     * resIdR is one above resIdQ at 2131952261, yet resIdR2 at 2131953929 is seven above resIdQ2
     * at 2131953922, so the spacing between the same two groups differs from slot to slot.
     */
    public static final int resIdR = 2131952262;

    public static final int resIdR0 = 2131952748;

    public static final int resIdR1 = 2131953842;

    public static final int resIdR2 = 2131953929;

    public static final int resIdR3 = 2131954033;

    public static final int resIdR4 = 2131954148;

    public static final int resIdR5 = 2131954265;


    public static final int resIdS = 2131952276;

    public static final int resIdS0 = 2131952749;

    public static final int resIdS1 = 2131953843;

    public static final int resIdS2 = 2131953930;

    public static final int resIdS3 = 2131954040;

    public static final int resIdS4 = 2131954151;

    public static final int resIdS5 = 2131954269;


    /**
     * resIdT is 35 above resIdS (2131952311 against 2131952276), while resIdT0 is only one above
     * resIdS0 (2131952750 against 2131952749).
     */
    public static final int resIdT = 2131952311;

    public static final int resIdT0 = 2131952750;

    public static final int resIdT1 = 2131953844;

    public static final int resIdT2 = 2131953931;

    public static final int resIdT3 = 2131954041;

    public static final int resIdT4 = 2131954160;

    public static final int resIdT5 = 2131954270;


    public static final int resIdU = 2131952313;

    public static final int resIdU0 = 2131952770;

    public static final int resIdU1 = 2131953845;

    public static final int resIdU2 = 2131953933;

    public static final int resIdU3 = 2131954042;

    public static final int resIdU4 = 2131954165;

    public static final int resIdU5 = 2131954271;


    public static final int resIdV = 2131952317;

    public static final int resIdV0 = 2131952771;

    public static final int resIdV1 = 2131953846;

    public static final int resIdV2 = 2131953935;

    public static final int resIdV3 = 2131954044;

    public static final int resIdV4 = 2131954166;

    public static final int resIdV5 = 2131954272;


    public static final int resIdW = 2131952319;

    public static final int resIdW0 = 2131952774;

    public static final int resIdW1 = 2131953847;

    public static final int resIdW2 = 2131953941;

    public static final int resIdW3 = 2131954046;

    public static final int resIdW4 = 2131954168;

    public static final int resIdW5 = 2131954273;


    /**
     * resIdX is 48 above resIdW (2131952367 against 2131952319), the widest step between
     * neighbouring bare uppercase fields.
     */
    public static final int resIdX = 2131952367;

    /**
     * resIdX0 at 2131952815 and resIdY0 at 2131953715 differ by 900, the widest step between
     * neighbouring slot 0 fields. resIdY0 and resIdZ0 then sit just below the Lower slot 1 run,
     * which starts at 2131953720.
     */
    public static final int resIdX0 = 2131952815;

    public static final int resIdX1 = 2131953848;

    public static final int resIdX2 = 2131953942;

    public static final int resIdX3 = 2131954047;

    public static final int resIdX4 = 2131954170;

    public static final int resIdX5 = 2131954274;


    public static final int resIdY = 2131952369;

    public static final int resIdY0 = 2131953715;

    public static final int resIdY1 = 2131953849;

    public static final int resIdY2 = 2131953949;

    public static final int resIdY3 = 2131954048;

    public static final int resIdY4 = 2131954172;

    public static final int resIdY5 = 2131954275;


    /**
     * resIdZ at 2131952381 is the largest bare uppercase value, and resIdLowerA0 at 2131952392
     * comes next in value order.
     */
    public static final int resIdZ = 2131952381;

    public static final int resIdZ0 = 2131953716;

    public static final int resIdZ1 = 2131953850;

    public static final int resIdZ2 = 2131953951;

    public static final int resIdZ3 = 2131954049;

    public static final int resIdZ4 = 2131954176;

    /**
     * resIdZ5 closes the uppercase slot 5 run; the next value in the class, 2131954278, belongs to
     * resIdLowerA6.
     */
    public static final int resIdZ5 = 2131954277;


    /**
     * resIdLowerA at 2131951907 is the smallest literal in the class. The bare Lower fields climb
     * to resIdLowerZ at 2131952088, all below resIdA at 2131952135, so in value order the Lower
     * groups lead each slot even though they are declared after the uppercase ones.
     */
    public static final int resIdLowerA = 2131951907;

    /**
     * Lower slot 0 spans 2131952392 to 2131952610, between resIdZ at 2131952381 and resIdA0 at
     * 2131952612.
     */
    public static final int resIdLowerA0 = 2131952392;

    /**
     * Lower slot 1 spans 2131953720 to 2131953813 at resIdLowerZ1, directly after resIdZ0 at
     * 2131953716 and before resIdA1 at 2131953814.
     */
    public static final int resIdLowerA1 = 2131953720;

    /**
     * Lower slot 2 spans 2131953853 to 2131953900, after resIdZ1 at 2131953850 and before resIdA2
     * at 2131953901.
     */
    public static final int resIdLowerA2 = 2131953853;

    /**
     * Lower slot 3 spans 2131953953 to 2131954007, after resIdZ2 at 2131953951 and before resIdA3
     * at 2131954009.
     */
    public static final int resIdLowerA3 = 2131953953;

    /**
     * Lower slot 4 spans 2131954050 to 2131954109, after resIdZ3 at 2131954049 and before resIdA4
     * at 2131954115.
     */
    public static final int resIdLowerA4 = 2131954050;

    /**
     * Lower slot 5 spans 2131954180 to 2131954221, after resIdZ4 at 2131954176 and before resIdA5
     * at 2131954222.
     */
    public static final int resIdLowerA5 = 2131954180;

    /**
     * Lower slot 6 spans 2131954278 to 2131954332, after resIdZ5 at 2131954277 and before resIdA6
     * at 2131954334.
     */
    public static final int resIdLowerA6 = 2131954278;


    /**
     * Every Lower group, from resIdLowerA to resIdLowerZ, holds eight fields with slots 0 through
     * 6.
     */
    public static final int resIdLowerB = 2131951909;

    public static final int resIdLowerB0 = 2131952407;

    public static final int resIdLowerB1 = 2131953724;

    public static final int resIdLowerB2 = 2131953854;

    public static final int resIdLowerB3 = 2131953955;

    public static final int resIdLowerB4 = 2131954051;

    public static final int resIdLowerB5 = 2131954181;

    public static final int resIdLowerB6 = 2131954280;


    public static final int resIdLowerC = 2131951913;

    public static final int resIdLowerC0 = 2131952416;

    public static final int resIdLowerC1 = 2131953725;

    public static final int resIdLowerC2 = 2131953856;

    public static final int resIdLowerC3 = 2131953957;

    public static final int resIdLowerC4 = 2131954052;

    public static final int resIdLowerC5 = 2131954182;

    /**
     * resIdLowerC6 through resIdLowerI6 take seven consecutive values, 2131954289 to 2131954295.
     * Before them is a nine-value step up from resIdLowerB6 at 2131954280.
     */
    public static final int resIdLowerC6 = 2131954289;


    /**
     * resIdLowerD sits 18 above resIdLowerC (2131951931 against 2131951913), while resIdLowerD0
     * sits 46 above resIdLowerC0 (2131952462 against 2131952416).
     */
    public static final int resIdLowerD = 2131951931;

    public static final int resIdLowerD0 = 2131952462;

    public static final int resIdLowerD1 = 2131953727;

    public static final int resIdLowerD2 = 2131953857;

    public static final int resIdLowerD3 = 2131953958;

    public static final int resIdLowerD4 = 2131954054;

    public static final int resIdLowerD5 = 2131954183;

    public static final int resIdLowerD6 = 2131954290;


    public static final int resIdLowerE = 2131951932;

    public static final int resIdLowerE0 = 2131952468;

    public static final int resIdLowerE1 = 2131953731;

    public static final int resIdLowerE2 = 2131953859;

    public static final int resIdLowerE3 = 2131953962;

    public static final int resIdLowerE4 = 2131954059;

    /**
     * resIdLowerA5 through resIdLowerE5 take the five consecutive values 2131954180 to 2131954184,
     * and resIdLowerF5 skips to 2131954186.
     */
    public static final int resIdLowerE5 = 2131954184;

    public static final int resIdLowerE6 = 2131954291;


    public static final int resIdLowerF = 2131951935;

    public static final int resIdLowerF0 = 2131952477;

    public static final int resIdLowerF1 = 2131953738;

    /**
     * resIdLowerF2 through resIdLowerL2 take seven consecutive values, 2131953860 to 2131953866.
     * No slot 2 id fits between any two of those groups while keeping the ascending order.
     */
    public static final int resIdLowerF2 = 2131953860;

    public static final int resIdLowerF3 = 2131953969;

    public static final int resIdLowerF4 = 2131954060;

    public static final int resIdLowerF5 = 2131954186;

    public static final int resIdLowerF6 = 2131954292;


    public static final int resIdLowerG = 2131951945;

    public static final int resIdLowerG0 = 2131952478;

    /**
     * resIdLowerG1 through resIdLowerK1 run consecutively from 2131953740 to 2131953744.
     */
    public static final int resIdLowerG1 = 2131953740;

    public static final int resIdLowerG2 = 2131953861;

    public static final int resIdLowerG3 = 2131953976;

    public static final int resIdLowerG4 = 2131954062;

    public static final int resIdLowerG5 = 2131954187;

    public static final int resIdLowerG6 = 2131954293;


    /**
     * resIdLowerF0, resIdLowerG0 and resIdLowerH0 are consecutive at 2131952477, 2131952478 and
     * 2131952479, and resIdLowerI0 then jumps to 2131952487.
     */
    public static final int resIdLowerH = 2131951973;

    public static final int resIdLowerH0 = 2131952479;

    public static final int resIdLowerH1 = 2131953741;

    public static final int resIdLowerH2 = 2131953862;

    public static final int resIdLowerH3 = 2131953978;

    public static final int resIdLowerH4 = 2131954064;

    public static final int resIdLowerH5 = 2131954188;

    public static final int resIdLowerH6 = 2131954294;


    public static final int resIdLowerI = 2131951975;

    public static final int resIdLowerI0 = 2131952487;

    public static final int resIdLowerI1 = 2131953742;

    public static final int resIdLowerI2 = 2131953863;

    public static final int resIdLowerI3 = 2131953980;

    public static final int resIdLowerI4 = 2131954065;

    public static final int resIdLowerI5 = 2131954189;

    public static final int resIdLowerI6 = 2131954295;


    public static final int resIdLowerJ = 2131951983;

    public static final int resIdLowerJ0 = 2131952488;

    public static final int resIdLowerJ1 = 2131953743;

    public static final int resIdLowerJ2 = 2131953864;

    public static final int resIdLowerJ3 = 2131953981;

    public static final int resIdLowerJ4 = 2131954072;

    public static final int resIdLowerJ5 = 2131954190;

    public static final int resIdLowerJ6 = 2131954297;


    public static final int resIdLowerK = 2131951984;

    public static final int resIdLowerK0 = 2131952498;

    public static final int resIdLowerK1 = 2131953744;

    public static final int resIdLowerK2 = 2131953865;

    public static final int resIdLowerK3 = 2131953982;

    public static final int resIdLowerK4 = 2131954077;

    public static final int resIdLowerK5 = 2131954191;

    public static final int resIdLowerK6 = 2131954304;


    /**
     * resIdLowerL and resIdLowerM are adjacent (2131951996 and 2131951997), as are resIdLowerN and
     * resIdLowerO further down (2131952009 and 2131952010).
     */
    public static final int resIdLowerL = 2131951996;

    public static final int resIdLowerL0 = 2131952502;

    public static final int resIdLowerL1 = 2131953749;

    public static final int resIdLowerL2 = 2131953866;

    public static final int resIdLowerL3 = 2131953983;

    public static final int resIdLowerL4 = 2131954080;

    public static final int resIdLowerL5 = 2131954193;

    public static final int resIdLowerL6 = 2131954305;


    public static final int resIdLowerM = 2131951997;

    public static final int resIdLowerM0 = 2131952504;

    public static final int resIdLowerM1 = 2131953753;

    public static final int resIdLowerM2 = 2131953868;

    public static final int resIdLowerM3 = 2131953986;

    public static final int resIdLowerM4 = 2131954081;

    public static final int resIdLowerM5 = 2131954194;

    public static final int resIdLowerM6 = 2131954306;


    public static final int resIdLowerN = 2131952009;

    public static final int resIdLowerN0 = 2131952510;

    public static final int resIdLowerN1 = 2131953761;

    public static final int resIdLowerN2 = 2131953870;

    public static final int resIdLowerN3 = 2131953987;

    public static final int resIdLowerN4 = 2131954082;

    public static final int resIdLowerN5 = 2131954195;

    public static final int resIdLowerN6 = 2131954307;


    public static final int resIdLowerO = 2131952010;

    public static final int resIdLowerO0 = 2131952514;

    public static final int resIdLowerO1 = 2131953763;

    public static final int resIdLowerO2 = 2131953871;

    public static final int resIdLowerO3 = 2131953988;

    public static final int resIdLowerO4 = 2131954083;

    public static final int resIdLowerO5 = 2131954196;

    public static final int resIdLowerO6 = 2131954309;


    public static final int resIdLowerP = 2131952020;

    public static final int resIdLowerP0 = 2131952526;

    public static final int resIdLowerP1 = 2131953777;

    public static final int resIdLowerP2 = 2131953873;

    public static final int resIdLowerP3 = 2131953992;

    public static final int resIdLowerP4 = 2131954090;

    public static final int resIdLowerP5 = 2131954198;

    public static final int resIdLowerP6 = 2131954310;


    public static final int resIdLowerQ = 2131952031;

    public static final int resIdLowerQ0 = 2131952529;

    public static final int resIdLowerQ1 = 2131953780;

    public static final int resIdLowerQ2 = 2131953875;

    public static final int resIdLowerQ3 = 2131953993;

    public static final int resIdLowerQ4 = 2131954091;

    public static final int resIdLowerQ5 = 2131954205;

    public static final int resIdLowerQ6 = 2131954312;


    public static final int resIdLowerR = 2131952037;

    public static final int resIdLowerR0 = 2131952540;

    public static final int resIdLowerR1 = 2131953783;

    public static final int resIdLowerR2 = 2131953876;

    public static final int resIdLowerR3 = 2131953994;

    public static final int resIdLowerR4 = 2131954095;

    public static final int resIdLowerR5 = 2131954208;

    public static final int resIdLowerR6 = 2131954313;


    public static final int resIdLowerS = 2131952040;

    public static final int resIdLowerS0 = 2131952544;

    public static final int resIdLowerS1 = 2131953784;

    public static final int resIdLowerS2 = 2131953884;

    public static final int resIdLowerS3 = 2131953995;

    public static final int resIdLowerS4 = 2131954099;

    public static final int resIdLowerS5 = 2131954212;

    public static final int resIdLowerS6 = 2131954317;


    public static final int resIdLowerT = 2131952051;

    public static final int resIdLowerT0 = 2131952567;

    public static final int resIdLowerT1 = 2131953785;

    public static final int resIdLowerT2 = 2131953885;

    public static final int resIdLowerT3 = 2131953998;

    public static final int resIdLowerT4 = 2131954102;

    public static final int resIdLowerT5 = 2131954213;

    public static final int resIdLowerT6 = 2131954318;

    public static final int resIdLowerU = 2131952064;

    public static final int resIdLowerU0 = 2131952592;

    public static final int resIdLowerU1 = 2131953787;

    public static final int resIdLowerU2 = 2131953889;

    public static final int resIdLowerU3 = 2131953999;

    public static final int resIdLowerU4 = 2131954103;

    public static final int resIdLowerU5 = 2131954216;

    public static final int resIdLowerU6 = 2131954319;


    public static final int resIdLowerV = 2131952065;

    /**
     * resIdLowerV0 through resIdLowerY0 run consecutively from 2131952600 to 2131952603, eight
     * above resIdLowerU0 at 2131952592 and seven below resIdLowerZ0 at 2131952610.
     */
    public static final int resIdLowerV0 = 2131952600;

    public static final int resIdLowerV1 = 2131953794;

    public static final int resIdLowerV2 = 2131953894;

    public static final int resIdLowerV3 = 2131954000;

    public static final int resIdLowerV4 = 2131954104;

    public static final int resIdLowerV5 = 2131954217;

    public static final int resIdLowerV6 = 2131954320;


    public static final int resIdLowerW = 2131952067;

    public static final int resIdLowerW0 = 2131952601;

    public static final int resIdLowerW1 = 2131953801;

    public static final int resIdLowerW2 = 2131953895;

    public static final int resIdLowerW3 = 2131954004;

    public static final int resIdLowerW4 = 2131954105;

    public static final int resIdLowerW5 = 2131954218;

    public static final int resIdLowerW6 = 2131954321;


    public static final int resIdLowerX = 2131952070;

    public static final int resIdLowerX0 = 2131952602;

    public static final int resIdLowerX1 = 2131953808;

    public static final int resIdLowerX2 = 2131953896;

    public static final int resIdLowerX3 = 2131954005;

    public static final int resIdLowerX4 = 2131954106;

    public static final int resIdLowerX5 = 2131954219;

    public static final int resIdLowerX6 = 2131954325;


    public static final int resIdLowerY = 2131952071;

    public static final int resIdLowerY0 = 2131952603;

    public static final int resIdLowerY1 = 2131953812;

    public static final int resIdLowerY2 = 2131953897;

    public static final int resIdLowerY3 = 2131954006;

    public static final int resIdLowerY4 = 2131954107;

    public static final int resIdLowerY5 = 2131954220;

    public static final int resIdLowerY6 = 2131954328;


    /**
     * The resIdLowerZ group holds the largest Lower value in each slot, from 2131952088 bare up to
     * 2131954332 in slot 6. Each one is followed in value by the uppercase A field of the same
     * slot.
     */
    public static final int resIdLowerZ = 2131952088;

    public static final int resIdLowerZ0 = 2131952610;

    public static final int resIdLowerZ1 = 2131953813;

    public static final int resIdLowerZ2 = 2131953900;

    public static final int resIdLowerZ3 = 2131954007;

    public static final int resIdLowerZ4 = 2131954109;

    public static final int resIdLowerZ5 = 2131954221;

    /**
     * resIdLowerZ6 is the last literal field declared but not the largest value; resIdH6 at
     * 2131954355 is, because declaration runs uppercase then Lower while value order puts Lower
     * first in each slot.
     */
    public static final int resIdLowerZ6 = 2131954332;

    /**
     * From here, each field takes the value of the field with the same name under R.string, or
     * under R.drawable for reminderIcon and spacerIcon. The names match exactly, mixing camelCase
     * such as actionButtonText with snake_case such as load_failed_tip. The list is sorted by name
     * in character-code order, where uppercase letters come before underscore and underscore comes
     * before lowercase.
     */
    public static final int actionButtonText = R.string.actionButtonText;
    public static final int actionMessage = R.string.actionMessage;
    public static final int adjustedPriceTip = R.string.adjustedPriceTip;
    public static final int amountDialogMessage = R.string.amountDialogMessage;
    public static final int applyAmountLabel = R.string.applyAmountLabel;
    public static final int applyVolLabel = R.string.applyVolLabel;
    public static final int borrowingRatioFormat = R.string.borrowingRatioFormat;
    public static final int cashCutoffHint = R.string.cashCutoffHint;
    public static final int cashSubscription = R.string.cashSubscription;
    public static final int cashSwitchTips = R.string.cashSwitchTips;
    public static final int changeRatio = R.string.changeRatio;
    public static final int chargeFeeLabel = R.string.chargeFeeLabel;
    public static final int closePrice = R.string.closePrice;
    public static final int commonButtonText = R.string.commonButtonText;
    /**
     * confirm precedes confirmMessage because a name sorts before any longer name it prefixes. The
     * same rule places headerTitle before headerTitleSuffix and enableBalanceDesc before
     * enableBalanceDescOtherAction.
     */
    public static final int confirm = R.string.confirm;
    public static final int confirmMessage = R.string.confirmMessage;
    public static final int defaultItemName = R.string.defaultItemName;
    public static final int defaultTimeRange = R.string.defaultTimeRange;
    public static final int defaultTipText = R.string.defaultTipText;
    public static final int deleteSuccess = R.string.deleteSuccess;
    /**
     * Field names must be unique within the class, so a second dialogOk fails to compile. No name
     * in this block starts with resId, so these names stay apart from the literal fields.
     */
    public static final int dialogCancel = R.string.dialogCancel;
    public static final int dialogNegativeText = R.string.dialogNegativeText;
    public static final int dialogOk = R.string.dialogOk;
    public static final int dialogPositiveText = R.string.dialogPositiveText;
    public static final int emptyPlaceholder = R.string.emptyPlaceholder;
    /**
     * empty_data_tip follows emptyPlaceholder because, at the first differing character, 'P' has a
     * lower code than '_'.
     */
    public static final int empty_data_tip = R.string.empty_data_tip;
    public static final int enableBalanceDesc = R.string.enableBalanceDesc;
    public static final int enableBalanceDescOtherAction = R.string.enableBalanceDescOtherAction;
    public static final int errorMessage = R.string.errorMessage;
    public static final int failureButtonText = R.string.failureButtonText;
    public static final int failureMessage = R.string.failureMessage;
    public static final int failureTitle = R.string.failureTitle;
    public static final int financingCutoffHint = R.string.financingCutoffHint;
    public static final int financingStatusMargin = R.string.financingStatusMargin;
    public static final int financingStatusStandard = R.string.financingStatusStandard;
    public static final int freezeCashDialogPrefix = R.string.freezeCashDialogPrefix;
    public static final int freezeCashTipText = R.string.freezeCashTipText;
    public static final int fundLimitTipText = R.string.fundLimitTipText;
    public static final int greyMarketFirstName = R.string.greyMarketFirstName;
    public static final int greyMarketSecondName = R.string.greyMarketSecondName;
    public static final int headerTitle = R.string.headerTitle;
    public static final int headerTitleSuffix = R.string.headerTitleSuffix;
    public static final int hintMessage = R.string.hintMessage;
    public static final int holdRatio = R.string.holdRatio;
    /**
     * holding_changes_title comes after holdRatio because 'R' sorts before 'i'.
     */
    public static final int holding_changes_title = R.string.holding_changes_title;
    public static final int infoMessage = R.string.infoMessage;
    public static final int infoTitle = R.string.infoTitle;
    public static final int investorDialogButton = R.string.investorDialogButton;
    public static final int investorDialogMessage = R.string.investorDialogMessage;
    public static final int investorDialogTitle = R.string.investorDialogTitle;
    public static final int ipoStatusMargin = R.string.ipoStatusMargin;
    public static final int ipoStatusStandard = R.string.ipoStatusStandard;
    public static final int issuePriceTitle = R.string.issuePriceTitle;
    public static final int latedMarginSuffix = R.string.latedMarginSuffix;
    public static final int load_failed_tip = R.string.load_failed_tip;
    public static final int marginInterestLabel = R.string.marginInterestLabel;
    public static final int marginInterestRateContent = R.string.marginInterestRateContent;
    public static final int marginInterestRateTitle = R.string.marginInterestRateTitle;
    public static final int marginSubscription = R.string.marginSubscription;
    public static final int marginSwitchTips = R.string.marginSwitchTips;
    public static final int marginUseCashLabel = R.string.marginUseCashLabel;
    public static final int maxAmountTipText = R.string.maxAmountTipText;
    public static final int minAmountTipText = R.string.minAmountTipText;
    public static final int netShares = R.string.netShares;
    public static final int noticeMessage = R.string.noticeMessage;
    public static final int noticeTipText = R.string.noticeTipText;
    public static final int noticeTitle = R.string.noticeTitle;
    public static final int notifyDialogNegative = R.string.notifyDialogNegative;
    public static final int notifyDialogPositive = R.string.notifyDialogPositive;
    public static final int notifyPermissionTip = R.string.notifyPermissionTip;
    public static final int optionFourHint = R.string.optionFourHint;
    public static final int optionFourName = R.string.optionFourName;
    public static final int optionOneHint = R.string.optionOneHint;
    public static final int optionOneName = R.string.optionOneName;
    public static final int optionTwoHint = R.string.optionTwoHint;
    public static final int optionTwoName = R.string.optionTwoName;
    public static final int priceEqualCurrent = R.string.priceEqualCurrent;
    public static final int priceFallInvalid = R.string.priceFallInvalid;
    public static final int priceFallTip = R.string.priceFallTip;
    public static final int priceRiseInvalid = R.string.priceRiseInvalid;
    public static final int priceRiseTip = R.string.priceRiseTip;
    public static final int promptTitle = R.string.promptTitle;
    public static final int prospectusDialogContent = R.string.prospectusDialogContent;
    public static final int prospectusTitle = R.string.prospectusTitle;
    public static final int purchaseDeadlineFormat = R.string.purchaseDeadlineFormat;
    public static final int remindChangedNegative = R.string.remindChangedNegative;
    public static final int remindChangedTip = R.string.remindChangedTip;
    public static final int remindTitle = R.string.remindTitle;
    /**
     * The remind_ entries follow remindTitle because '_' sorts after 'T'. reminderIcon comes after
     * all of them because '_' sorts before 'e'.
     */
    public static final int remind_bottom_tip = R.string.remind_bottom_tip;
    public static final int remind_fall_rate = R.string.remind_fall_rate;
    public static final int remind_price_high = R.string.remind_price_high;
    public static final int remind_price_low = R.string.remind_price_low;
    public static final int remind_price_title = R.string.remind_price_title;
    public static final int remind_quote_tip = R.string.remind_quote_tip;
    public static final int remind_rise_rate = R.string.remind_rise_rate;
    public static final int remind_times = R.string.remind_times;
    public static final int remind_times_explain_first = R.string.remind_times_explain_first;
    public static final int remind_times_explain_second = R.string.remind_times_explain_second;
    public static final int remind_times_explain_third = R.string.remind_times_explain_third;
    public static final int remind_times_option_first = R.string.remind_times_option_first;
    public static final int remind_times_option_second = R.string.remind_times_option_second;
    public static final int remind_times_option_third = R.string.remind_times_option_third;
    public static final int remind_times_title = R.string.remind_times_title;
    /**
     * This is one of two fields in this block read from R.drawable. It is declared int like the
     * string entries, so the field type does not tell them apart; only the R.drawable source does.
     */
    public static final int reminderIcon = R.drawable.reminderIcon;
    public static final int requestFailed = R.string.requestFailed;
    public static final int save = R.string.save;
    public static final int saveSuccess = R.string.saveSuccess;
    /**
     * share_repurchase_title precedes shares because '_' sorts before 's'.
     */
    public static final int share_repurchase_title = R.string.share_repurchase_title;
    public static final int shares = R.string.shares;
    /**
     * This is the second R.drawable entry, placed by name between shares and stockLabel.
     */
    public static final int spacerIcon = R.drawable.spacerIcon;
    public static final int stockLabel = R.string.stockLabel;
    /**
     * stockLabel precedes the stock_ entries because 'L' sorts before '_'.
     */
    public static final int stock_info_list_end = R.string.stock_info_list_end;
    public static final int stock_notice_list_end = R.string.stock_notice_list_end;
    /**
     * The stock_title_ entries run in name order, so the obv_ma1 and obv_ma2 entries come before
     * obv_periods ('m' before 'p'), and the w_r entries repeat that pattern.
     */
    public static final int stock_title_boll_periods = R.string.stock_title_boll_periods;
    public static final int stock_title_d_periods = R.string.stock_title_d_periods;
    public static final int stock_title_j_periods = R.string.stock_title_j_periods;
    public static final int stock_title_k_periods = R.string.stock_title_k_periods;
    public static final int stock_title_long_periods = R.string.stock_title_long_periods;
    public static final int stock_title_obv_ma1_periods = R.string.stock_title_obv_ma1_periods;
    public static final int stock_title_obv_ma2_periods = R.string.stock_title_obv_ma2_periods;
    public static final int stock_title_obv_periods = R.string.stock_title_obv_periods;
    public static final int stock_title_short_periods = R.string.stock_title_short_periods;
    public static final int stock_title_w_r_ma1_periods = R.string.stock_title_w_r_ma1_periods;
    public static final int stock_title_w_r_ma2_periods = R.string.stock_title_w_r_ma2_periods;
    public static final int stock_title_w_r_periods = R.string.stock_title_w_r_periods;
    public static final int subscribeButton = R.string.subscribeButton;
    public static final int subscribeUnavailable = R.string.subscribeUnavailable;
    /**
     * subscribedStatus follows subscribeUnavailable because 'U' sorts before 'd', and
     * subscriptionMethodLabel follows both because 'b' sorts before 'p' after the shared
     * "subscri".
     */
    public static final int subscribedStatus = R.string.subscribedStatus;
    public static final int subscriptionMethodLabel = R.string.subscriptionMethodLabel;
    public static final int switchDialogButton = R.string.switchDialogButton;
    public static final int tipMessage = R.string.tipMessage;
    public static final int tipTitle = R.string.tipTitle;
    public static final int todayIsCfLabel = R.string.todayIsCfLabel;
    public static final int totalAmountLabel = R.string.totalAmountLabel;
    public static final int volUnit = R.string.volUnit;
    public static final int warningMessage = R.string.warningMessage;
    public static final int watchlistLimitConfirm = R.string.watchlistLimitConfirm;
    /**
     * watchlistLimitTip is last because "watchlistLimitT" sorts after "watchlistLimitC" and no
     * name here starts with a character above 'w'.
     */
    public static final int watchlistLimitTip = R.string.watchlistLimitTip;
}
