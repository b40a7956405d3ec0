/*
 * Holds integer attribute-id sets, and positions within them, as static fields for code that reads
 * styled view attributes through Android's obtainStyledAttributes and TypedArray. The first half
 * declares blank final sets and index ints, and one static block fills them, so none of those
 * values exists until the class has been initialized. The second half points named fields straight
 * at the app module's R.styleable arrays and positions, so those names follow whatever ids the
 * resource build assigns. There are no methods. The only shared state is the arrays themselves,
 * which every reader uses by reference, so each lookup must take its array and its position from
 * the same set.
 */
package cn.belnorex.ui.core;

/**
 * Styleable attribute id sets and the indices of attributes within them.
 * Each set is named after its first and last attribute id (in hex); each index
 * constant is named after the set it indexes.
 */
public final class ResourceIds {
    /**
     * Each int in this group is a zero-based position in the array whose name it extends, and the
     * value it gets below equals the number after INDEX. So ATTRS_7F040505_TO_7F040563_INDEX_0
     * gets 0 and picks 2130969861, the first entry of ATTRS_7F040505_TO_7F040563. A TypedArray
     * obtained with a set holds its values at the same positions as the ids. Reading it with a
     * position taken from another set returns whatever attribute sits at that position in this
     * set, not the attribute the other name suggests.
     */
    public static final int ATTRS_7F040505_TO_7F040563_INDEX_0;
    /**
     * ATTRS_7F04050A_TO_7F04050F holds the six consecutive ids 2130969866 to 2130969871, so its
     * positions run from 0 to 5, and this one, 4, selects 2130969870, the fifth. The declarations
     * here interleave several sets, and that order has no effect on any value; only the number
     * assigned in the static block counts.
     */
    public static final int ATTRS_7F04050A_TO_7F04050F_INDEX_4;
    /**
     * The twelve positions 0 to 11 declared for ATTRS_7F04000B_TO_7F040016 cover that whole set,
     * because it holds the twelve consecutive ids 2130968587 to 2130968598. Position 0 reads
     * 2130968587 and position 11 reads 2130968598, the last entry.
     */
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_0;
    /**
     * ATTRS_7F040017_TO_7F04002A holds twenty consecutive ids, 2130968599 to 2130968618, so its
     * positions run from 0 to 19; this one, 5, reads 2130968604. Positions 5 to 19 are declared
     * from here on, interleaved with other sets, while positions 0 to 4 come later, after the
     * 7F040545 group.
     */
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_5;
    /**
     * ATTRS_7F04057A_TO_7F04057D has four entries, 2130969978 to 2130969981, so 3 is its last
     * position and reads 2130969981. Positions 0 to 2 of this set are declared further down.
     */
    public static final int ATTRS_7F04057A_TO_7F04057D_INDEX_3;
    public static final int ATTRS_7F040505_TO_7F040563_INDEX_1;
    public static final int ATTRS_7F04050A_TO_7F04050F_INDEX_5;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_1;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_6;
    public static final int ATTRS_7F040505_TO_7F040563_INDEX_2;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_2;
    /**
     * These COPY_INDEX positions belong to ATTRS_7F040551_TO_7F04055E_COPY, which holds the
     * fourteen consecutive ids 2130969937 to 2130969950. ATTRS_7F040551_TO_7F04055E lists the same
     * ids in the same order, so the same positions give the same ids there too. The four
     * thirteen-entry _TO_7F04055D sets end at 2130969949, so positions 0 to 12 match in them as
     * well, but position 13 exists only in the two fourteen-entry sets.
     */
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_0;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_7;
    public static final int ATTRS_7F040505_TO_7F040563_INDEX_3;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_3;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_1;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_8;
    /**
     * ATTRS_7F04057E_TO_7F040581 holds 2130969982 to 2130969985, so it has positions 0 to 3. The
     * sets 7F04057A, 7F04057E and 7F040582 hold adjacent runs of ids but are separate arrays.
     * Position 0 therefore selects 2130969978, 2130969982 or 2130969986, depending on which array
     * the TypedArray came from.
     */
    public static final int ATTRS_7F04057E_TO_7F040581_INDEX_0;
    public static final int ATTRS_7F040505_TO_7F040563_INDEX_4;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_4;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_2;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_9;
    public static final int ATTRS_7F04057E_TO_7F040581_INDEX_1;
    public static final int ATTRS_7F040505_TO_7F040563_INDEX_5;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_5;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_3;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_10;
    public static final int ATTRS_7F04057E_TO_7F040581_INDEX_2;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_6;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_4;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_11;
    public static final int ATTRS_7F04057E_TO_7F040581_INDEX_3;
    /**
     * ATTRS_7F040505_TO_7F040563_COPY holds the same six ids as ATTRS_7F040505_TO_7F040563: the
     * run 2130969861 to 2130969865, then 2130969955 at position 5. A position constant from either
     * group selects the same id in both arrays only because their contents agree, so an edit to
     * one array must be made to the other as well, or these positions drift apart.
     */
    public static final int ATTRS_7F040505_TO_7F040563_COPY_INDEX_0;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_7;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_5;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_12;
    public static final int ATTRS_7F040505_TO_7F040563_COPY_INDEX_1;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_8;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_6;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_13;
    public static final int ATTRS_7F040505_TO_7F040563_COPY_INDEX_2;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_9;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_7;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_14;
    public static final int ATTRS_7F040505_TO_7F040563_COPY_INDEX_3;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_10;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_8;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_15;
    public static final int ATTRS_7F040505_TO_7F040563_COPY_INDEX_4;
    public static final int ATTRS_7F04000B_TO_7F040016_INDEX_11;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_9;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_16;
    public static final int ATTRS_7F040505_TO_7F040563_COPY_INDEX_5;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_10;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_17;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_11;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_18;
    /**
     * ATTRS_7F040564_TO_7F04056E holds the eleven consecutive ids 2130969956 to 2130969966, giving
     * positions 0 to 10. Position 10 reads 2130969966, the last entry.
     */
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_0;
    /**
     * ATTRS_7F0404F8_TO_7F040578 runs 2130969848 to 2130969853 at positions 0 to 5, then jumps to
     * 2130969976 at position 6. INDEX_6 therefore reads 2130969976, not 2130969854, which the run
     * might suggest; 2130969854 starts the 7F0404FE sets instead.
     */
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_0;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_12;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_19;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_1;
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_1;
    /**
     * ATTRS_7F0404FE_TO_7F040525 holds 2130969854, 2130969855, 2130969856, 2130969872, 2130969891,
     * 2130969892 and 2130969893. ATTRS_7F0404FE_TO_7F040510 holds its first four in the same
     * order, so positions 0 to 3 pick the same ids from either array. Positions 4 to 6 exist only
     * in the seven-entry set.
     */
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_0;
    public static final int ATTRS_7F040551_TO_7F04055E_COPY_INDEX_13;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_2;
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_2;
    /**
     * ATTRS_7F04052A_TO_7F04052B has two entries, 2130969898 and 2130969899, at positions 0 and 1.
     */
    public static final int ATTRS_7F04052A_TO_7F04052B_INDEX_0;
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_1;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_3;
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_3;
    public static final int ATTRS_7F04052A_TO_7F04052B_INDEX_1;
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_2;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_4;
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_4;
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_3;
    /**
     * ATTRS_01010098_TO_7F040575 has nineteen entries, so its positions run from 0 to 18. Position
     * 0 holds 16842904, far smaller than the rest and first as ascending order needs. Then come
     * 2130969881, 2130969886 to 2130969888, 2130969900 to 2130969903, 2130969918, 2130969919,
     * 2130969954 and 2130969967 to 2130969973, so position 18 reads 2130969973.
     */
    public static final int ATTRS_01010098_TO_7F040575_INDEX_0;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_5;
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_5;
    /**
     * ATTRS_7F040511 has the single entry 2130969873, so position 0 is the only one a TypedArray
     * obtained with it holds.
     */
    public static final int ATTRS_7F040511_INDEX_0;
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_4;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_1;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_6;
    public static final int ATTRS_7F0404F8_TO_7F040578_INDEX_6;
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_5;
    /**
     * ATTRS_7F04055F_TO_7F040561 holds only 2130969951 and 2130969953, so its position 1 reads
     * 2130969953. The id 2130969952 between them sits alone in ATTRS_7F040560, whose only position
     * is ATTRS_7F040560_INDEX_0.
     */
    public static final int ATTRS_7F04055F_TO_7F040561_INDEX_0;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_2;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_7;
    /**
     * ATTRS_7F040501_TO_7F040540 holds 2130969857, 2130969858, 2130969859 and 2130969920, so
     * positions 0 to 2 follow the run and position 3 reads 2130969920.
     */
    public static final int ATTRS_7F040501_TO_7F040540_INDEX_0;
    public static final int ATTRS_7F0404FE_TO_7F040525_INDEX_6;
    public static final int ATTRS_7F04055F_TO_7F040561_INDEX_1;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_3;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_8;
    /**
     * ATTRS_7F040002_TO_7F04000A holds the nine consecutive ids 2130968578 to 2130968586, giving
     * positions 0 to 8.
     */
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_0;
    public static final int ATTRS_7F040501_TO_7F040540_INDEX_1;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_4;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_9;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_1;
    public static final int ATTRS_7F040501_TO_7F040540_INDEX_2;
    /**
     * These are positions in the four-entry ATTRS_7F0404FE_TO_7F040510, so only 0 to 3 apply to
     * it.
     */
    public static final int ATTRS_7F0404FE_TO_7F040510_INDEX_0;
    public static final int ATTRS_7F040560_INDEX_0;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_5;
    public static final int ATTRS_7F040564_TO_7F04056E_INDEX_10;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_2;
    public static final int ATTRS_7F040501_TO_7F040540_INDEX_3;
    public static final int ATTRS_7F0404FE_TO_7F040510_INDEX_1;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_6;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_3;
    public static final int ATTRS_7F0404FE_TO_7F040510_INDEX_2;
    /**
     * ATTRS_7F040541_TO_7F040544 holds the four consecutive ids 2130969921 to 2130969924, giving
     * positions 0 to 3.
     */
    public static final int ATTRS_7F040541_TO_7F040544_INDEX_0;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_7;
    /**
     * ATTRS_7F040582_TO_7F040587 holds the six consecutive ids 2130969986 to 2130969991, giving
     * positions 0 to 5.
     */
    public static final int ATTRS_7F040582_TO_7F040587_INDEX_0;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_4;
    public static final int ATTRS_7F0404FE_TO_7F040510_INDEX_3;
    public static final int ATTRS_7F040541_TO_7F040544_INDEX_1;
    /**
     * ATTRS_7F04051C_TO_7F040522 holds 2130969884, 2130969885 and 2130969890, so position 2 reads
     * 2130969890.
     */
    public static final int ATTRS_7F04051C_TO_7F040522_INDEX_0;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_8;
    public static final int ATTRS_7F040582_TO_7F040587_INDEX_1;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_5;
    /**
     * ATTRS_7F040504_TO_7F040579 holds 2130969860, 2130969882, 2130969883, 2130969974, 2130969975
     * and 2130969977, so position 3 reads 2130969974. The id 2130969976 between its last two
     * entries belongs to ATTRS_7F0404F8_TO_7F040578 and not to this set.
     */
    public static final int ATTRS_7F040504_TO_7F040579_INDEX_0;
    public static final int ATTRS_7F040541_TO_7F040544_INDEX_2;
    public static final int ATTRS_7F04051C_TO_7F040522_INDEX_1;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_9;
    public static final int ATTRS_7F040582_TO_7F040587_INDEX_2;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_6;
    public static final int ATTRS_7F040504_TO_7F040579_INDEX_1;
    public static final int ATTRS_7F040541_TO_7F040544_INDEX_3;
    public static final int ATTRS_7F04051C_TO_7F040522_INDEX_2;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_10;
    public static final int ATTRS_7F040582_TO_7F040587_INDEX_3;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_7;
    public static final int ATTRS_7F040504_TO_7F040579_INDEX_2;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_11;
    public static final int ATTRS_7F040582_TO_7F040587_INDEX_4;
    public static final int ATTRS_7F040002_TO_7F04000A_INDEX_8;
    public static final int ATTRS_7F040504_TO_7F040579_INDEX_3;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_12;
    public static final int ATTRS_7F040582_TO_7F040587_INDEX_5;
    public static final int ATTRS_7F040504_TO_7F040579_INDEX_4;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_13;
    /**
     * ATTRS_7F0404F2_TO_7F04053D holds 2130969842, 2130969889, 2130969897 and 2130969914 to
     * 2130969917, so positions 0 to 6 read those seven ids in that order.
     */
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_0;
    public static final int ATTRS_7F040504_TO_7F040579_INDEX_5;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_14;
    /**
     * ATTRS_7F040588 has the single entry 2130969992, so position 0 is its only one.
     */
    public static final int ATTRS_7F040588_INDEX_0;
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_1;
    /**
     * ATTRS_0101011F_TO_7F04033B has eight entries. The positions named in this class are 0, 6 and
     * 7, which read 16843039, 2130969032 and 2130969403. A TypedArray obtained with the set still
     * holds values for all eight entries.
     */
    public static final int ATTRS_0101011F_TO_7F04033B_INDEX_0;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_15;
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_2;
    public static final int ATTRS_0101011F_TO_7F04033B_INDEX_6;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_16;
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_3;
    public static final int ATTRS_0101011F_TO_7F04033B_INDEX_7;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_17;
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_4;
    /**
     * ATTRS_7F040518 has the single entry 2130969880.
     */
    public static final int ATTRS_7F040518_INDEX_0;
    public static final int ATTRS_01010098_TO_7F040575_INDEX_18;
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_5;
    public static final int ATTRS_7F0404F2_TO_7F04053D_INDEX_6;
    /**
     * ATTRS_010100C4_TO_7F040539 holds 16842948, 2130969894 to 2130969896 and 2130969911 to
     * 2130969913 at positions 0 to 6. The id at position 0 is also the sole entry of
     * ATTRS_010100C4 and the first entry of the other sets whose names begin with 010100C4.
     */
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_0;
    /**
     * ATTRS_7F040545_TO_7F040550 holds the twelve consecutive ids 2130969925 to 2130969936, giving
     * positions 0 to 11. Its last id is one below 2130969937, where the 7F040551 sets begin.
     */
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_0;
    /**
     * ATTRS_010100AF has the single entry 16842927, so position 0 is its only one.
     */
    public static final int ATTRS_010100AF_INDEX_0;
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_1;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_1;
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_2;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_2;
    /**
     * ATTRS_010100B3_COPY and ATTRS_010100B3 each hold only 16842931 but are separate arrays, so
     * this position reads that id from either.
     */
    public static final int ATTRS_010100B3_COPY_INDEX_0;
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_3;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_3;
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_4;
    /**
     * ATTRS_7F040530_TO_7F040536 holds the seven consecutive ids 2130969904 to 2130969910, giving
     * positions 0 to 6.
     */
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_0;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_4;
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_5;
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_1;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_5;
    public static final int ATTRS_010100C4_TO_7F040539_INDEX_6;
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_2;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_6;
    /**
     * ATTRS_7F0404F3_TO_7F0404F7 holds the five consecutive ids 2130969843 to 2130969847, giving
     * positions 0 to 4.
     */
    public static final int ATTRS_7F0404F3_TO_7F0404F7_INDEX_0;
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_3;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_7;
    public static final int ATTRS_7F0404F3_TO_7F0404F7_INDEX_1;
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_4;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_8;
    public static final int ATTRS_7F0404F3_TO_7F0404F7_INDEX_2;
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_5;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_9;
    /**
     * These are positions 0 to 4 of ATTRS_7F040017_TO_7F04002A, reading 2130968599 to 2130968603.
     * Together with the ones declared higher up, they number that set from 0 to 19.
     */
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_0;
    public static final int ATTRS_7F0404F3_TO_7F0404F7_INDEX_3;
    public static final int ATTRS_7F04050A_TO_7F04050F_INDEX_0;
    public static final int ATTRS_7F040530_TO_7F040536_INDEX_6;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_10;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_1;
    public static final int ATTRS_7F0404F3_TO_7F0404F7_INDEX_4;
    public static final int ATTRS_7F04050A_TO_7F04050F_INDEX_1;
    public static final int ATTRS_7F040545_TO_7F040550_INDEX_11;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_2;
    public static final int ATTRS_7F04057A_TO_7F04057D_INDEX_0;
    public static final int ATTRS_7F04050A_TO_7F04050F_INDEX_2;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_3;
    public static final int ATTRS_7F04057A_TO_7F04057D_INDEX_1;
    public static final int ATTRS_7F04050A_TO_7F04050F_INDEX_3;
    public static final int ATTRS_7F040017_TO_7F04002A_INDEX_4;
    public static final int ATTRS_7F04057A_TO_7F04057D_INDEX_2;
    /**
     * The array fields from here on are each given a new array in the static block, so each is its
     * own object even where two hold equal ids. Final fixes only the reference, not the entries,
     * and every reader shares the one array, so code that reads attributes must not write into
     * these arrays.
     */
    public static final int[] ATTRS_7F040082_TO_7F0404C8_SIZE_29;
    public static final int[] ATTRS_010100B3;
    public static final int[] ATTRS_0101013F;
    /**
     * EMPTY_ATTRS has length 0, so no position is valid in it. The three zero-length arrays
     * declared further down are separate objects: comparing any two of them with == gives false,
     * while Arrays.equals gives true.
     */
    public static final int[] EMPTY_ATTRS;
    /**
     * ATTRS_7F040082_TO_7F0404C8_SIZE_6 and the _SIZE_29 set share their first id, 2130968706, and
     * their last, 2130969800, so the suffix, their entry count, tells them apart. Five of the six
     * ids here also appear in the 29-entry set; 2130968869 appears only in this one.
     */
    public static final int[] ATTRS_7F040082_TO_7F0404C8_SIZE_6;
    public static final int[] ATTRS_7F0401E0_TO_7F040265;
    public static final int[] ATTRS_010100F2_TO_7F04040A;
    /**
     * ATTRS_0101011C_TO_0101030D and its _COPY further down hold the same six ids in the same
     * order, so a position taken from either reads the same id in both.
     */
    public static final int[] ATTRS_0101011C_TO_0101030D;
    public static final int[] ATTRS_010100D0_TO_01010199;
    /**
     * ATTRS_010100D0_TO_01010199 ends with 16843161, ATTRS_01010199_TO_0101044B starts with it,
     * and ATTRS_01010199 holds only it. One id can belong to many sets, with a different position
     * in each: here 1, 0 and 0.
     */
    public static final int[] ATTRS_01010199_TO_0101044B;
    public static final int[] ATTRS_010100D4_TO_7F04042F;
    public static final int[] ATTRS_7F040429_TO_7F04042D;
    public static final int[] ATTRS_7F0402E6_TO_7F0402E7;
    public static final int[] ATTRS_01010119_TO_7F0404BC;
    public static final int[] ATTRS_01010142_TO_7F0404A7;
    public static final int[] ATTRS_01010034_TO_01010393;
    public static final int[] ATTRS_01010034_TO_7F04048D;
    public static final int[] ATTRS_01010057_TO_7F0405AF;
    public static final int[] ATTRS_7F0404F3_TO_7F0404F7;
    public static final int[] ATTRS_7F040083_TO_7F040595;
    /**
     * ATTRS_7F040505_TO_7F040563 and its _COPY are separate arrays with equal contents. This is
     * what lets the INDEX and COPY_INDEX positions of the two groups agree.
     */
    public static final int[] ATTRS_7F040505_TO_7F040563;
    public static final int[] ATTRS_7F040505_TO_7F040563_COPY;
    public static final int[] ATTRS_7F0404F8_TO_7F040578;
    public static final int[] ATTRS_7F040002_TO_7F04000A;
    public static final int[] ATTRS_7F0404F2_TO_7F04053D;
    public static final int[] ATTRS_7F04008B_TO_7F04038F;
    public static final int[] ATTRS_7F04008B_TO_7F04034A;
    public static final int[] ATTRS_01010440_TO_7F0403FA;
    public static final int[] ATTRS_7F04005E;
    public static final int[] ATTRS_0101013F_TO_7F040157;
    public static final int[] ATTRS_7F0400D4_TO_7F0400DD;
    public static final int[] ATTRS_01010034_TO_7F040493;
    public static final int[] ATTRS_7F0400F5_TO_7F04040C;
    public static final int[] ATTRS_7F04050A_TO_7F04050F;
    public static final int[] ATTRS_7F040128_TO_7F0404D1;
    public static final int[] ATTRS_7F040299_TO_7F04029A;
    public static final int[] ATTRS_010101A5_TO_7F04028A;
    public static final int[] ATTRS_01010107_TO_7F0400C8;
    /**
     * ATTRS_010100C4_TO_7F04059D_SIZE_124 and the _SIZE_108 set share their first id, 16842948,
     * and their last, 2130970013, so only the suffix tells them apart. Their contents differ: for
     * example, 2130968905 appears only in the 124-entry set and 2130969450 only in the 108-entry
     * set.
     */
    public static final int[] ATTRS_010100C4_TO_7F04059D_SIZE_124;
    public static final int[] ATTRS_010100C4_TO_7F0402E9;
    public static final int[] ATTRS_7F0403C9_TO_7F0403CC;
    public static final int[] ATTRS_7F04014B_TO_7F0403A6;
    public static final int[] ATTRS_010100C4_TO_7F04059D_SIZE_108;
    /**
     * ATTRS_010100C4_TO_7F0404E6 begins like the two SIZE sets but ends at 2130969830 instead of
     * 2130970013, and it holds 16843189 and 16843190, which neither of them has.
     */
    public static final int[] ATTRS_010100C4_TO_7F0404E6;
    public static final int[] ATTRS_7F040289_TO_7F04042E;
    public static final int[] ATTRS_010100B3_TO_7F0402DB;
    public static final int[] ATTRS_7F040071_TO_7F04034B;
    public static final int[] ATTRS_7F04052A_TO_7F04052B;
    public static final int[] ATTRS_7F040511;
    public static final int[] ATTRS_7F040501_TO_7F040540;
    public static final int[] ATTRS_7F04006C_TO_7F04049B;
    public static final int[] ATTRS_7F040504_TO_7F040579;
    public static final int[] ATTRS_7F0401C8_TO_7F040409;
    public static final int[] ATTRS_7F04009A_TO_7F04009B;
    public static final int[] ATTRS_7F040518;
    public static final int[] ATTRS_010100C4_TO_7F040539;
    public static final int[] ATTRS_0101000E_TO_7F04058F;
    public static final int[] ATTRS_7F04009A;
    public static final int[] ATTRS_7F04027C_TO_7F0402EF;
    public static final int[] ATTRS_7F040213_TO_7F040219;
    public static final int[] ATTRS_01010532_TO_7F0404F1;
    public static final int[] ATTRS_01010109_TO_7F04021D;
    public static final int[] ATTRS_7F04000B_TO_7F040016;
    public static final int[] ATTRS_0101019D_TO_01010513;
    public static final int[] ATTRS_010101A5_TO_01010514;
    /**
     * The seven-entry set ATTRS_7F0404FE_TO_7F040525 begins with the whole of
     * ATTRS_7F0404FE_TO_7F040510 on the next line, which is why their first four positions
     * coincide.
     */
    public static final int[] ATTRS_7F0404FE_TO_7F040525;
    public static final int[] ATTRS_7F0404FE_TO_7F040510;
    public static final int[] ATTRS_7F040061_TO_7F04059F;
    public static final int[] ATTRS_7F04038B_TO_7F04038F;
    public static final int[] ATTRS_0101031F_TO_7F0404E6;
    public static final int[] ATTRS_0101031F_TO_7F0405A5;
    /**
     * These three zero-length arrays and EMPTY_ATTRS are four distinct objects that all hold
     * nothing.
     */
    public static final int[] EMPTY_ATTRS_COPY;
    public static final int[] EMPTY_ATTRS_COPY2;
    public static final int[] EMPTY_ATTRS_COPY3;
    public static final int[] ATTRS_7F040175_TO_7F0404E4;
    public static final int[] ATTRS_0101031F_TO_7F0405A4;
    public static final int[] ATTRS_7F04021E_TO_7F04059C;
    public static final int[] ATTRS_010100C4_TO_7F040350;
    public static final int[] ATTRS_010100AF_TO_7F040401;
    public static final int[] ATTRS_010100B3_TO_01010181;
    public static final int[] ATTRS_010102AC_TO_010102AD;
    public static final int[] ATTRS_7F040530_TO_7F040536;
    public static final int[] ATTRS_7F040084_TO_7F040087;
    public static final int[] ATTRS_7F040326_TO_7F04032A;
    public static final int[] ATTRS_01010220;
    public static final int[] ATTRS_010100D4_TO_7F040434;
    public static final int[] ATTRS_7F0400F4_TO_7F04040C;
    public static final int[] ATTRS_0101020D_TO_7F0405B2;
    public static final int[] ATTRS_010101B7_TO_7F040282;
    public static final int[] ATTRS_010101E5_TO_7F040434;
    /**
     * ATTRS_7F0400C7_TO_7F040591 and its _COPY both hold 2130968775 and 2130970001. The second id
     * is also the sole entry of ATTRS_7F040591, where its position is 0 instead of 1.
     */
    public static final int[] ATTRS_7F0400C7_TO_7F040591;
    public static final int[] ATTRS_7F0400C7_TO_7F040591_COPY;
    public static final int[] ATTRS_7F0403F7_TO_7F0403FA;
    public static final int[] ATTRS_0101057F_TO_7F0402EE;
    public static final int[] ATTRS_01010034_TO_7F0402EE;
    public static final int[] ATTRS_0101000E_TO_010101E0;
    public static final int[] ATTRS_01010002_TO_7F0404D7;
    public static final int[] ATTRS_010100AE_TO_7F040435;
    public static final int[] ATTRS_7F040353_TO_7F040358;
    public static final int[] ATTRS_7F040064_TO_7F0404E4;
    public static final int[] ATTRS_7F04035E_TO_7F040365;
    public static final int[] ATTRS_7F040380_TO_7F040383;
    public static final int[] ATTRS_01010095_TO_7F040498;
    public static final int[] ATTRS_7F040068_TO_7F040404;
    public static final int[] ATTRS_7F040190_TO_7F040293;
    public static final int[] ATTRS_7F040465_TO_7F040467;
    public static final int[] ATTRS_010100D4_TO_7F04034A;
    public static final int[] ATTRS_7F04011D_TO_7F040463;
    public static final int[] ATTRS_7F040072_TO_7F0404DA;
    public static final int[] ATTRS_7F040541_TO_7F040544;
    public static final int[] ATTRS_01010176_TO_7F040388;
    public static final int[] ATTRS_7F040428;
    public static final int[] ATTRS_010100DC_TO_7F04059D;
    public static final int[] ATTRS_7F040594;
    public static final int[] ATTRS_7F04038A_TO_7F040391;
    public static final int[] ATTRS_010100C4_TO_7F040420;
    /**
     * The four _TO_7F04055D arrays all hold the same thirteen consecutive ids, 2130969937 to
     * 2130969949, as separate objects. The two _TO_7F04055E arrays add 2130969950 as a fourteenth
     * entry.
     */
    public static final int[] ATTRS_7F040551_TO_7F04055D;
    public static final int[] ATTRS_7F040551_TO_7F04055D_COPY;
    public static final int[] ATTRS_7F040545_TO_7F040550;
    public static final int[] ATTRS_7F040551_TO_7F04055D_COPY2;
    public static final int[] ATTRS_7F040551_TO_7F04055D_COPY3;
    public static final int[] ATTRS_7F040551_TO_7F04055E;
    public static final int[] ATTRS_7F040551_TO_7F04055E_COPY;
    public static final int[] ATTRS_7F040267;
    public static final int[] ATTRS_7F0400A1;
    public static final int[] ATTRS_010100DA_TO_7F04059E;
    public static final int[] ATTRS_7F04055F_TO_7F040561;
    /**
     * ATTRS_7F040560 holds only 2130969952, the id that ATTRS_7F04055F_TO_7F040561 skips.
     */
    public static final int[] ATTRS_7F040560;
    public static final int[] ATTRS_7F04015C_TO_7F040166;
    public static final int[] ATTRS_7F04051C_TO_7F040522;
    public static final int[] ATTRS_7F0403F7_TO_7F040434;
    public static final int[] ATTRS_01010024_TO_7F0404DF;
    public static final int[] ATTRS_7F04040F_TO_7F040411;
    public static final int[] ATTRS_0101011F_TO_7F04033B;
    public static final int[] ATTRS_010100B2_TO_7F0403AE;
    public static final int[] ATTRS_010100AF;
    public static final int[] ATTRS_010100B3_COPY;
    public static final int[] ATTRS_010100D0_TO_7F04014A;
    public static final int[] ATTRS_0101011C_TO_0101030D_COPY;
    public static final int[] ATTRS_01010199;
    public static final int[] ATTRS_7F040194;
    public static final int[] ATTRS_7F040443;
    public static final int[] ATTRS_7F040017_TO_7F04002A;
    public static final int[] ATTRS_01010124_TO_7F0404E1;
    /**
     * ATTRS_7F040591 holds only 2130970001, which is also the last entry of both 7F0400C7 sets.
     */
    public static final int[] ATTRS_7F040591;
    public static final int[] ATTRS_01010098_TO_7F040575;
    public static final int[] ATTRS_01010002_TO_0101014F;
    public static final int[] ATTRS_7F040448_TO_7F040461;
    public static final int[] ATTRS_01010095_TO_7F04048D;
    public static final int[] ATTRS_01010095_TO_7F04048F;
    public static final int[] ATTRS_7F04048B;
    public static final int[] ATTRS_0101000E_TO_7F040440;
    public static final int[] ATTRS_01010034_TO_7F0401D5;
    public static final int[] ATTRS_010100AF_TO_7F0404C7;
    public static final int[] ATTRS_01010034_TO_7F04008B;
    public static final int[] ATTRS_01010320_TO_7F0404E2;
    public static final int[] ATTRS_010100D0_TO_7F0404E5;
    public static final int[] ATTRS_7F04057A_TO_7F04057D;
    public static final int[] ATTRS_7F04014A_TO_7F0403D3;
    public static final int[] ATTRS_7F04057E_TO_7F040581;
    public static final int[] ATTRS_01010000_TO_7F040499;
    public static final int[] ATTRS_010100D4_TO_7F04008C;
    public static final int[] ATTRS_010100C4;
    public static final int[] ATTRS_010100D0_TO_010100F3;
    public static final int[] ATTRS_010100D0_TO_7F040599;
    public static final int[] ATTRS_7F040564_TO_7F04056E;
    public static final int[] ATTRS_7F040582_TO_7F040587;
    public static final int[] ATTRS_7F040588;
    public static final int[] ATTRS_7F040145;

    static {
        // The assignments run in the same order as the declarations, and each gives a field the
        // number in its own name. An array edit that moves an id changes the position that id's
        // constant must hold.
        ATTRS_7F040505_TO_7F040563_INDEX_0 = 0;
        ATTRS_7F04050A_TO_7F04050F_INDEX_4 = 4;
        ATTRS_7F04000B_TO_7F040016_INDEX_0 = 0;
        ATTRS_7F040017_TO_7F04002A_INDEX_5 = 5;
        ATTRS_7F04057A_TO_7F04057D_INDEX_3 = 3;
        ATTRS_7F040505_TO_7F040563_INDEX_1 = 1;
        ATTRS_7F04050A_TO_7F04050F_INDEX_5 = 5;
        ATTRS_7F04000B_TO_7F040016_INDEX_1 = 1;
        ATTRS_7F040017_TO_7F04002A_INDEX_6 = 6;
        ATTRS_7F040505_TO_7F040563_INDEX_2 = 2;
        ATTRS_7F04000B_TO_7F040016_INDEX_2 = 2;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_0 = 0;
        ATTRS_7F040017_TO_7F04002A_INDEX_7 = 7;
        ATTRS_7F040505_TO_7F040563_INDEX_3 = 3;
        ATTRS_7F04000B_TO_7F040016_INDEX_3 = 3;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_1 = 1;
        ATTRS_7F040017_TO_7F04002A_INDEX_8 = 8;
        ATTRS_7F04057E_TO_7F040581_INDEX_0 = 0;
        ATTRS_7F040505_TO_7F040563_INDEX_4 = 4;
        ATTRS_7F04000B_TO_7F040016_INDEX_4 = 4;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_2 = 2;
        ATTRS_7F040017_TO_7F04002A_INDEX_9 = 9;
        ATTRS_7F04057E_TO_7F040581_INDEX_1 = 1;
        ATTRS_7F040505_TO_7F040563_INDEX_5 = 5;
        ATTRS_7F04000B_TO_7F040016_INDEX_5 = 5;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_3 = 3;
        ATTRS_7F040017_TO_7F04002A_INDEX_10 = 10;
        ATTRS_7F04057E_TO_7F040581_INDEX_2 = 2;
        ATTRS_7F04000B_TO_7F040016_INDEX_6 = 6;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_4 = 4;
        ATTRS_7F040017_TO_7F04002A_INDEX_11 = 11;
        ATTRS_7F04057E_TO_7F040581_INDEX_3 = 3;
        ATTRS_7F040505_TO_7F040563_COPY_INDEX_0 = 0;
        ATTRS_7F04000B_TO_7F040016_INDEX_7 = 7;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_5 = 5;
        ATTRS_7F040017_TO_7F04002A_INDEX_12 = 12;
        ATTRS_7F040505_TO_7F040563_COPY_INDEX_1 = 1;
        ATTRS_7F04000B_TO_7F040016_INDEX_8 = 8;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_6 = 6;
        ATTRS_7F040017_TO_7F04002A_INDEX_13 = 13;
        ATTRS_7F040505_TO_7F040563_COPY_INDEX_2 = 2;
        ATTRS_7F04000B_TO_7F040016_INDEX_9 = 9;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_7 = 7;
        ATTRS_7F040017_TO_7F04002A_INDEX_14 = 14;
        ATTRS_7F040505_TO_7F040563_COPY_INDEX_3 = 3;
        ATTRS_7F04000B_TO_7F040016_INDEX_10 = 10;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_8 = 8;
        ATTRS_7F040017_TO_7F04002A_INDEX_15 = 15;
        ATTRS_7F040505_TO_7F040563_COPY_INDEX_4 = 4;
        ATTRS_7F04000B_TO_7F040016_INDEX_11 = 11;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_9 = 9;
        ATTRS_7F040017_TO_7F04002A_INDEX_16 = 16;
        ATTRS_7F040505_TO_7F040563_COPY_INDEX_5 = 5;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_10 = 10;
        ATTRS_7F040017_TO_7F04002A_INDEX_17 = 17;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_11 = 11;
        ATTRS_7F040017_TO_7F04002A_INDEX_18 = 18;
        ATTRS_7F040564_TO_7F04056E_INDEX_0 = 0;
        ATTRS_7F0404F8_TO_7F040578_INDEX_0 = 0;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_12 = 12;
        ATTRS_7F040017_TO_7F04002A_INDEX_19 = 19;
        ATTRS_7F040564_TO_7F04056E_INDEX_1 = 1;
        ATTRS_7F0404F8_TO_7F040578_INDEX_1 = 1;
        ATTRS_7F0404FE_TO_7F040525_INDEX_0 = 0;
        ATTRS_7F040551_TO_7F04055E_COPY_INDEX_13 = 13;
        ATTRS_7F040564_TO_7F04056E_INDEX_2 = 2;
        ATTRS_7F0404F8_TO_7F040578_INDEX_2 = 2;
        ATTRS_7F04052A_TO_7F04052B_INDEX_0 = 0;
        ATTRS_7F0404FE_TO_7F040525_INDEX_1 = 1;
        ATTRS_7F040564_TO_7F04056E_INDEX_3 = 3;
        ATTRS_7F0404F8_TO_7F040578_INDEX_3 = 3;
        ATTRS_7F04052A_TO_7F04052B_INDEX_1 = 1;
        ATTRS_7F0404FE_TO_7F040525_INDEX_2 = 2;
        ATTRS_7F040564_TO_7F04056E_INDEX_4 = 4;
        ATTRS_7F0404F8_TO_7F040578_INDEX_4 = 4;
        ATTRS_7F0404FE_TO_7F040525_INDEX_3 = 3;
        ATTRS_01010098_TO_7F040575_INDEX_0 = 0;
        ATTRS_7F040564_TO_7F04056E_INDEX_5 = 5;
        ATTRS_7F0404F8_TO_7F040578_INDEX_5 = 5;
        ATTRS_7F040511_INDEX_0 = 0;
        ATTRS_7F0404FE_TO_7F040525_INDEX_4 = 4;
        ATTRS_01010098_TO_7F040575_INDEX_1 = 1;
        ATTRS_7F040564_TO_7F04056E_INDEX_6 = 6;
        ATTRS_7F0404F8_TO_7F040578_INDEX_6 = 6;
        ATTRS_7F0404FE_TO_7F040525_INDEX_5 = 5;
        ATTRS_7F04055F_TO_7F040561_INDEX_0 = 0;
        ATTRS_01010098_TO_7F040575_INDEX_2 = 2;
        ATTRS_7F040564_TO_7F04056E_INDEX_7 = 7;
        ATTRS_7F040501_TO_7F040540_INDEX_0 = 0;
        ATTRS_7F0404FE_TO_7F040525_INDEX_6 = 6;
        ATTRS_7F04055F_TO_7F040561_INDEX_1 = 1;
        ATTRS_01010098_TO_7F040575_INDEX_3 = 3;
        ATTRS_7F040564_TO_7F04056E_INDEX_8 = 8;
        ATTRS_7F040002_TO_7F04000A_INDEX_0 = 0;
        ATTRS_7F040501_TO_7F040540_INDEX_1 = 1;
        ATTRS_01010098_TO_7F040575_INDEX_4 = 4;
        ATTRS_7F040564_TO_7F04056E_INDEX_9 = 9;
        ATTRS_7F040002_TO_7F04000A_INDEX_1 = 1;
        ATTRS_7F040501_TO_7F040540_INDEX_2 = 2;
        ATTRS_7F0404FE_TO_7F040510_INDEX_0 = 0;
        ATTRS_7F040560_INDEX_0 = 0;
        ATTRS_01010098_TO_7F040575_INDEX_5 = 5;
        ATTRS_7F040564_TO_7F04056E_INDEX_10 = 10;
        ATTRS_7F040002_TO_7F04000A_INDEX_2 = 2;
        ATTRS_7F040501_TO_7F040540_INDEX_3 = 3;
        ATTRS_7F0404FE_TO_7F040510_INDEX_1 = 1;
        ATTRS_01010098_TO_7F040575_INDEX_6 = 6;
        ATTRS_7F040002_TO_7F04000A_INDEX_3 = 3;
        ATTRS_7F0404FE_TO_7F040510_INDEX_2 = 2;
        ATTRS_7F040541_TO_7F040544_INDEX_0 = 0;
        ATTRS_01010098_TO_7F040575_INDEX_7 = 7;
        ATTRS_7F040582_TO_7F040587_INDEX_0 = 0;
        ATTRS_7F040002_TO_7F04000A_INDEX_4 = 4;
        ATTRS_7F0404FE_TO_7F040510_INDEX_3 = 3;
        ATTRS_7F040541_TO_7F040544_INDEX_1 = 1;
        ATTRS_7F04051C_TO_7F040522_INDEX_0 = 0;
        ATTRS_01010098_TO_7F040575_INDEX_8 = 8;
        ATTRS_7F040582_TO_7F040587_INDEX_1 = 1;
        ATTRS_7F040002_TO_7F04000A_INDEX_5 = 5;
        ATTRS_7F040504_TO_7F040579_INDEX_0 = 0;
        ATTRS_7F040541_TO_7F040544_INDEX_2 = 2;
        ATTRS_7F04051C_TO_7F040522_INDEX_1 = 1;
        ATTRS_01010098_TO_7F040575_INDEX_9 = 9;
        ATTRS_7F040582_TO_7F040587_INDEX_2 = 2;
        ATTRS_7F040002_TO_7F04000A_INDEX_6 = 6;
        ATTRS_7F040504_TO_7F040579_INDEX_1 = 1;
        ATTRS_7F040541_TO_7F040544_INDEX_3 = 3;
        ATTRS_7F04051C_TO_7F040522_INDEX_2 = 2;
        ATTRS_01010098_TO_7F040575_INDEX_10 = 10;
        ATTRS_7F040582_TO_7F040587_INDEX_3 = 3;
        ATTRS_7F040002_TO_7F04000A_INDEX_7 = 7;
        ATTRS_7F040504_TO_7F040579_INDEX_2 = 2;
        ATTRS_01010098_TO_7F040575_INDEX_11 = 11;
        ATTRS_7F040582_TO_7F040587_INDEX_4 = 4;
        ATTRS_7F040002_TO_7F04000A_INDEX_8 = 8;
        ATTRS_7F040504_TO_7F040579_INDEX_3 = 3;
        ATTRS_01010098_TO_7F040575_INDEX_12 = 12;
        ATTRS_7F040582_TO_7F040587_INDEX_5 = 5;
        ATTRS_7F040504_TO_7F040579_INDEX_4 = 4;
        ATTRS_01010098_TO_7F040575_INDEX_13 = 13;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_0 = 0;
        ATTRS_7F040504_TO_7F040579_INDEX_5 = 5;
        ATTRS_01010098_TO_7F040575_INDEX_14 = 14;
        ATTRS_7F040588_INDEX_0 = 0;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_1 = 1;
        ATTRS_0101011F_TO_7F04033B_INDEX_0 = 0;
        ATTRS_01010098_TO_7F040575_INDEX_15 = 15;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_2 = 2;
        ATTRS_0101011F_TO_7F04033B_INDEX_6 = 6;
        ATTRS_01010098_TO_7F040575_INDEX_16 = 16;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_3 = 3;
        ATTRS_0101011F_TO_7F04033B_INDEX_7 = 7;
        ATTRS_01010098_TO_7F040575_INDEX_17 = 17;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_4 = 4;
        ATTRS_7F040518_INDEX_0 = 0;
        ATTRS_01010098_TO_7F040575_INDEX_18 = 18;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_5 = 5;
        ATTRS_7F0404F2_TO_7F04053D_INDEX_6 = 6;
        ATTRS_010100C4_TO_7F040539_INDEX_0 = 0;
        ATTRS_7F040545_TO_7F040550_INDEX_0 = 0;
        ATTRS_010100AF_INDEX_0 = 0;
        ATTRS_010100C4_TO_7F040539_INDEX_1 = 1;
        ATTRS_7F040545_TO_7F040550_INDEX_1 = 1;
        ATTRS_010100C4_TO_7F040539_INDEX_2 = 2;
        ATTRS_7F040545_TO_7F040550_INDEX_2 = 2;
        ATTRS_010100B3_COPY_INDEX_0 = 0;
        ATTRS_010100C4_TO_7F040539_INDEX_3 = 3;
        ATTRS_7F040545_TO_7F040550_INDEX_3 = 3;
        ATTRS_010100C4_TO_7F040539_INDEX_4 = 4;
        ATTRS_7F040530_TO_7F040536_INDEX_0 = 0;
        ATTRS_7F040545_TO_7F040550_INDEX_4 = 4;
        ATTRS_010100C4_TO_7F040539_INDEX_5 = 5;
        ATTRS_7F040530_TO_7F040536_INDEX_1 = 1;
        ATTRS_7F040545_TO_7F040550_INDEX_5 = 5;
        ATTRS_010100C4_TO_7F040539_INDEX_6 = 6;
        ATTRS_7F040530_TO_7F040536_INDEX_2 = 2;
        ATTRS_7F040545_TO_7F040550_INDEX_6 = 6;
        ATTRS_7F0404F3_TO_7F0404F7_INDEX_0 = 0;
        ATTRS_7F040530_TO_7F040536_INDEX_3 = 3;
        ATTRS_7F040545_TO_7F040550_INDEX_7 = 7;
        ATTRS_7F0404F3_TO_7F0404F7_INDEX_1 = 1;
        ATTRS_7F040530_TO_7F040536_INDEX_4 = 4;
        ATTRS_7F040545_TO_7F040550_INDEX_8 = 8;
        ATTRS_7F0404F3_TO_7F0404F7_INDEX_2 = 2;
        ATTRS_7F040530_TO_7F040536_INDEX_5 = 5;
        ATTRS_7F040545_TO_7F040550_INDEX_9 = 9;
        ATTRS_7F040017_TO_7F04002A_INDEX_0 = 0;
        ATTRS_7F0404F3_TO_7F0404F7_INDEX_3 = 3;
        ATTRS_7F04050A_TO_7F04050F_INDEX_0 = 0;
        ATTRS_7F040530_TO_7F040536_INDEX_6 = 6;
        ATTRS_7F040545_TO_7F040550_INDEX_10 = 10;
        ATTRS_7F040017_TO_7F04002A_INDEX_1 = 1;
        ATTRS_7F0404F3_TO_7F0404F7_INDEX_4 = 4;
        ATTRS_7F04050A_TO_7F04050F_INDEX_1 = 1;
        ATTRS_7F040545_TO_7F040550_INDEX_11 = 11;
        ATTRS_7F040017_TO_7F04002A_INDEX_2 = 2;
        ATTRS_7F04057A_TO_7F04057D_INDEX_0 = 0;
        ATTRS_7F04050A_TO_7F04050F_INDEX_2 = 2;
        ATTRS_7F040017_TO_7F04002A_INDEX_3 = 3;
        ATTRS_7F04057A_TO_7F04057D_INDEX_1 = 1;
        ATTRS_7F04050A_TO_7F04050F_INDEX_3 = 3;
        ATTRS_7F040017_TO_7F04002A_INDEX_4 = 4;
        ATTRS_7F04057A_TO_7F04057D_INDEX_2 = 2;
        // Android's obtainStyledAttributes expects its id array sorted in ascending order, so an
        // id added to a set goes at its sorted place. That shifts every later entry and changes
        // the values their index ints must hold. This set ascends from 2130968706 to 2130969800,
        // the decimal forms of 0x7F040082 and 0x7F0404C8 in its name.
        ATTRS_7F040082_TO_7F0404C8_SIZE_29 = new int[]{2130968706, 2130968713, 2130968714, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913,
                2130968914, 2130968956, 2130968995, 2130968996, 2130969032, 2130969128, 2130969134, 2130969142,
                2130969143, 2130969146, 2130969164, 2130969203, 2130969344, 2130969461, 2130969518, 2130969528,
                2130969529, 2130969658, 2130969661, 2130969790, 2130969800};
        // ATTRS_010100B3 and ATTRS_0101013F hold one id each, so a TypedArray obtained with either
        // has the single position 0. Sets of one entry like these occur throughout this block.
        ATTRS_010100B3 = new int[]{16842931};
        ATTRS_0101013F = new int[]{16843071};
        // The zero-length set is created with new int[0], like its three copies, and no index int
        // refers to it.
        EMPTY_ATTRS = new int[0];
        ATTRS_7F040082_TO_7F0404C8_SIZE_6 = new int[]{2130968706, 2130968713, 2130968869, 2130969128, 2130969661, 2130969800};
        ATTRS_7F0401E0_TO_7F040265 = new int[]{2130969056, 2130969189};
        ATTRS_010100F2_TO_7F04040A = new int[]{16842994, 2130968770, 2130968771, 2130969333, 2130969334, 2130969454, 2130969606, 2130969610};
        ATTRS_0101011C_TO_0101030D = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_TO_01010199 = new int[]{16842960, 16843161};
        ATTRS_01010199_TO_0101044B = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_010100D4_TO_7F04042F = new int[]{16842964, 16843919, 16844096, 2130969032, 2130969057, 2130969323, 2130969324, 2130969647};
        ATTRS_7F040429_TO_7F04042D = new int[]{2130969641, 2130969642, 2130969644, 2130969645};
        ATTRS_7F0402E6_TO_7F0402E7 = new int[]{2130969318, 2130969319};
        ATTRS_01010119_TO_7F0404BC = new int[]{16843033, 2130969631, 2130969787, 2130969788};
        ATTRS_01010142_TO_7F0404A7 = new int[]{16843074, 2130969765, 2130969766, 2130969767};
        // ATTRS_01010034_TO_01010393 and ATTRS_01010034_TO_7F04048D both have 16842804 at position
        // 0 but differ after it. The first holds only ids below 2130968576, while the second moves
        // into the 2130968692 range at position 1.
        ATTRS_01010034_TO_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_01010034_TO_7F04048D = new int[]{16842804, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130969009, 2130969010,
                2130969011, 2130969012, 2130969014, 2130969015, 2130969016, 2130969017, 2130969082, 2130969106,
                2130969115, 2130969231, 2130969326, 2130969705, 2130969741};
        ATTRS_01010057_TO_7F0405AF = new int[]{16842839, 16842926, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625,
                2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968634,
                2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642,
                2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650,
                2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968691, 2130968746, 2130968763,
                2130968764, 2130968765, 2130968766, 2130968767, 2130968773, 2130968774, 2130968818, 2130968826,
                2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968888,
                2130968889, 2130968896, 2130968922, 2130968987, 2130968988, 2130968989, 2130969000, 2130969002,
                2130969026, 2130969027, 2130969029, 2130969030, 2130969031, 2130969142, 2130969159, 2130969329,
                2130969330, 2130969331, 2130969332, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
                2130969340, 2130969341, 2130969342, 2130969343, 2130969491, 2130969492, 2130969493, 2130969517,
                2130969519, 2130969536, 2130969539, 2130969540, 2130969541, 2130969580, 2130969581, 2130969583,
                2130969584, 2130969623, 2130969624, 2130969670, 2130969716, 2130969718, 2130969719, 2130969720,
                2130969722, 2130969723, 2130969724, 2130969725, 2130969734, 2130969735, 2130969810, 2130969811,
                2130969812, 2130969813, 2130970007, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026,
                2130970027, 2130970028, 2130970029, 2130970030, 2130970031};
        ATTRS_7F0404F3_TO_7F0404F7 = new int[]{2130969843, 2130969844, 2130969845, 2130969846, 2130969847};
        ATTRS_7F040083_TO_7F040595 = new int[]{2130968707, 2130968717, 2130968719, 2130969144, 2130969405, 2130969469, 2130970005};
        ATTRS_7F040505_TO_7F040563 = new int[]{2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969955};
        ATTRS_7F040505_TO_7F040563_COPY = new int[]{2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969955};
        ATTRS_7F0404F8_TO_7F040578 = new int[]{2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969976};
        ATTRS_7F040002_TO_7F04000A = new int[]{2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                2130968586};
        ATTRS_7F0404F2_TO_7F04053D = new int[]{2130969842, 2130969889, 2130969897, 2130969914, 2130969915, 2130969916, 2130969917};
        // ATTRS_7F04038B_TO_7F04038F holds 2130969483, 2130969486 and 2130969487, the last three
        // entries of this set, in the same order. The same ids therefore sit at positions 0 to 2
        // there and at positions 8 to 10 here.
        ATTRS_7F04008B_TO_7F04038F = new int[]{2130968715, 2130969032, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969135,
                2130969483, 2130969486, 2130969487};
        ATTRS_7F04008B_TO_7F04034A = new int[]{2130968715, 2130969032, 2130969195, 2130969198, 2130969200, 2130969201, 2130969204, 2130969216,
                2130969217, 2130969218, 2130969229, 2130969418};
        ATTRS_01010440_TO_7F0403FA = new int[]{16843840, 2130968715, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968738,
                2130968739, 2130968740, 2130969120, 2130969591, 2130969594};
        ATTRS_7F04005E = new int[]{2130968670};
        ATTRS_0101013F_TO_7F040157 = new int[]{16843071, 16843072, 2130968780, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786,
                2130968915, 2130968916, 2130968917, 2130968918, 2130968919};
        ATTRS_7F0400D4_TO_7F0400DD = new int[]{2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795,
                2130968796, 2130968797};
        // Six small ids, 16842804 to 16843237, fill positions 0 to 5 here before the ids starting
        // at 2130968822. Ascending order puts every smaller id ahead of the larger ones.
        ATTRS_01010034_TO_7F040493 = new int[]{16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968822, 2130968823, 2130968824,
                2130968825, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832, 2130968833, 2130968834,
                2130968835, 2130968836, 2130968837, 2130968842, 2130968843, 2130968844, 2130968846, 2130968862,
                2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969046, 2130969133,
                2130969147, 2130969151, 2130969559, 2130969591, 2130969594, 2130969603, 2130969737, 2130969747};
        ATTRS_7F0400F5_TO_7F04040C = new int[]{2130968821, 2130968838, 2130968839, 2130968840, 2130969588, 2130969611, 2130969612};
        ATTRS_7F04050A_TO_7F04050F = new int[]{2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871};
        ATTRS_7F040128_TO_7F0404D1 = new int[]{2130968872, 2130968873, 2130968920, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
                2130969063, 2130969064, 2130969410, 2130969575, 2130969577, 2130969648, 2130969790, 2130969791,
                2130969809};
        ATTRS_7F040299_TO_7F04029A = new int[]{2130969241, 2130969242};
        ATTRS_010101A5_TO_7F04028A = new int[]{16843173, 16843551, 16844359, 2130968671, 2130969226};
        ATTRS_01010107_TO_7F0400C8 = new int[]{16843015, 2130968768, 2130968775, 2130968776};
        // Counting the literal gives exactly 124 ids, matching the suffix: 27 ids below
        // 2130968576, then 97 from 2130968676 to 2130970013. A change to this literal should keep
        // the suffix equal to the count, or the name no longer tells this set apart from the
        // _SIZE_108 set.
        ATTRS_010100C4_TO_7F04059D_SIZE_124 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968676, 2130968677,
                2130968726, 2130968727, 2130968728, 2130968812, 2130968904, 2130968905, 2130969008, 2130969086,
                2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969124, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
                2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
                2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
                2130969293, 2130969294, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969308, 2130969321, 2130969448, 2130969449, 2130969499, 2130969506, 2130969511,
                2130969530, 2130969531, 2130969532, 2130969826, 2130969828, 2130969830, 2130970013};
        ATTRS_010100C4_TO_7F0402E9 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968726, 2130968727, 2130968728,
                2130968812, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968901, 2130968904,
                2130968905, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969124, 2130969234, 2130969246, 2130969247, 2130969248,
                2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
                2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969298, 2130969299, 2130969300,
                2130969301, 2130969302, 2130969303, 2130969304, 2130969308, 2130969313, 2130969321};
        ATTRS_7F0403C9_TO_7F0403CC = new int[]{2130969545, 2130969546, 2130969547, 2130969548};
        ATTRS_7F04014B_TO_7F0403A6 = new int[]{2130968907, 2130969510};
        // This set shares both ends with the _SIZE_124 set. Inside, it lacks 2130968905 and
        // several ids such as 2130969249 to 2130969251, and it adds 2130969450 after 2130969449.
        // Positions in the two sets therefore stop agreeing after the first 33 entries.
        ATTRS_010100C4_TO_7F04059D_SIZE_108 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968676, 2130968677,
                2130968726, 2130968727, 2130968728, 2130968812, 2130968904, 2130969008, 2130969086, 2130969087,
                2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
                2130969124, 2130969246, 2130969247, 2130969248, 2130969252, 2130969256, 2130969257, 2130969258,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
                2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969281, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969293,
                2130969294, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969308, 2130969321, 2130969448, 2130969449, 2130969450, 2130969499, 2130969506, 2130969511,
                2130969530, 2130969531, 2130969532, 2130969826, 2130969828, 2130969830, 2130970013};
        // Unlike the two SIZE sets, this one has 16843189 and 16843190 between 16843072 and
        // 16843551, and it ends at 2130969830 with no 2130970013.
        ATTRS_010100C4_TO_7F0404E6 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968676, 2130968677, 2130968726, 2130968727, 2130968728, 2130968812, 2130968900, 2130968904,
                2130968905, 2130968983, 2130969008, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969124, 2130969246, 2130969247,
                2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969293, 2130969294, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969308, 2130969321, 2130969448, 2130969449, 2130969499,
                2130969506, 2130969511, 2130969532, 2130969828, 2130969830};
        ATTRS_7F040289_TO_7F04042E = new int[]{2130969225, 2130969646};
        ATTRS_010100B3_TO_7F0402DB = new int[]{16842931, 2130969238, 2130969239, 2130969240, 2130969292, 2130969306, 2130969307};
        ATTRS_7F040071_TO_7F04034B = new int[]{2130968689, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968957,
                2130968958, 2130968959, 2130969419};
        ATTRS_7F04052A_TO_7F04052B = new int[]{2130969898, 2130969899};
        ATTRS_7F040511 = new int[]{2130969873};
        ATTRS_7F040501_TO_7F040540 = new int[]{2130969857, 2130969858, 2130969859, 2130969920};
        ATTRS_7F04006C_TO_7F04049B = new int[]{2130968684, 2130968685, 2130968720, 2130968874, 2130969013, 2130969119, 2130969622, 2130969755};
        ATTRS_7F040504_TO_7F040579 = new int[]{2130969860, 2130969882, 2130969883, 2130969974, 2130969975, 2130969977};
        ATTRS_7F0401C8_TO_7F040409 = new int[]{2130969032, 2130969065, 2130969133, 2130969603, 2130969609};
        ATTRS_7F04009A_TO_7F04009B = new int[]{2130968730, 2130968731};
        ATTRS_7F040518 = new int[]{2130969880};
        ATTRS_010100C4_TO_7F040539 = new int[]{16842948, 2130969894, 2130969895, 2130969896, 2130969911, 2130969912, 2130969913};
        ATTRS_0101000E_TO_7F04058F = new int[]{16842766, 2130968715, 2130968716, 2130968744, 2130969032, 2130969046, 2130969075, 2130969076,
                2130969133, 2130969145, 2130969408, 2130969526, 2130969559, 2130969591, 2130969594, 2130969603,
                2130969999};
        ATTRS_7F04009A = new int[]{2130968730};
        ATTRS_7F04027C_TO_7F0402EF = new int[]{2130969212, 2130969327};
        ATTRS_7F040213_TO_7F040219 = new int[]{2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113};
        ATTRS_01010532_TO_7F0404F1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969105, 2130969114, 2130969115, 2130969116,
                2130969841};
        ATTRS_01010109_TO_7F04021D = new int[]{16843017, 16843264, 2130969117};
        ATTRS_7F04000B_TO_7F040016 = new int[]{2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                2130968595, 2130968596, 2130968597, 2130968598};
        ATTRS_0101019D_TO_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_010101A5_TO_01010514 = new int[]{16843173, 16844052};
        ATTRS_7F0404FE_TO_7F040525 = new int[]{2130969854, 2130969855, 2130969856, 2130969872, 2130969891, 2130969892, 2130969893};
        // The four ids here are exactly the first four of ATTRS_7F0404FE_TO_7F040525 on the line
        // above.
        ATTRS_7F0404FE_TO_7F040510 = new int[]{2130969854, 2130969855, 2130969856, 2130969872};
        ATTRS_7F040061_TO_7F04059F = new int[]{2130968673, 2130968741, 2130968762, 2130968921, 2130968946, 2130969160, 2130969161, 2130969162,
                2130969163, 2130969481, 2130969561, 2130969562, 2130969571, 2130970015};
        ATTRS_7F04038B_TO_7F04038F = new int[]{2130969483, 2130969486, 2130969487};
        // ATTRS_0101031F_TO_7F0404E6 and the two 7F0405A4/7F0405A5 sets below open with runs of
        // ids from 16843551 to 16843840. The latter two leave out 16843552 and 16843553, so their
        // positions after 0 do not line up with this set.
        ATTRS_0101031F_TO_7F0404E6 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968949, 2130969118, 2130969448, 2130969450, 2130969826, 2130969828,
                2130969830};
        // ATTRS_0101031F_TO_7F0405A5 and ATTRS_0101031F_TO_7F0405A4 agree on their first sixteen
        // entries. After that, this one holds 2130970017 to 2130970021 and the other holds
        // 2130970016 to 2130970020, so position 16 reads 2130970017 here and 2130970016 there.
        ATTRS_0101031F_TO_7F0405A5 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968949, 2130969118, 2130969448, 2130969450, 2130969828, 2130969830, 2130970017,
                2130970018, 2130970019, 2130970020, 2130970021};
        // Three further zero-length arrays, each a separate object.
        EMPTY_ATTRS_COPY = new int[0];
        EMPTY_ATTRS_COPY2 = new int[0];
        EMPTY_ATTRS_COPY3 = new int[0];
        ATTRS_7F040175_TO_7F0404E4 = new int[]{2130968949, 2130969008, 2130969118, 2130969222, 2130969450, 2130969499, 2130969501, 2130969502,
                2130969503, 2130969504, 2130969613, 2130969828};
        ATTRS_0101031F_TO_7F0405A4 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968949, 2130969118, 2130969448, 2130969450, 2130969828, 2130969830, 2130970016,
                2130970017, 2130970018, 2130970019, 2130970020};
        ATTRS_7F04021E_TO_7F04059C = new int[]{2130969118, 2130969450, 2130969451, 2130969452, 2130969471, 2130969473, 2130969474, 2130969838,
                2130969839, 2130969840, 2130970010, 2130970011, 2130970012};
        ATTRS_010100C4_TO_7F040350 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968726, 2130968727, 2130968728, 2130968812, 2130968904, 2130968905, 2130969124, 2130969246,
                2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
                2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969298, 2130969299,
                2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969308, 2130969321, 2130969407,
                2130969412, 2130969421, 2130969424};
        ATTRS_010100AF_TO_7F040401 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968996, 2130969001, 2130969417, 2130969601};
        ATTRS_010100B3_TO_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_010102AC_TO_010102AD = new int[]{16843436, 16843437};
        ATTRS_7F040530_TO_7F040536 = new int[]{2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910};
        ATTRS_7F040084_TO_7F040087 = new int[]{2130968708, 2130968709, 2130968710, 2130968711};
        ATTRS_7F040326_TO_7F04032A = new int[]{2130969382, 2130969383, 2130969384, 2130969385, 2130969386};
        ATTRS_01010220 = new int[]{16843296};
        ATTRS_010100D4_TO_7F040434 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968715, 2130968716, 2130968929,
                2130969032, 2130969146, 2130969148, 2130969149, 2130969150, 2130969152, 2130969153, 2130969559,
                2130969591, 2130969594, 2130969651, 2130969652};
        ATTRS_7F0400F4_TO_7F04040C = new int[]{2130968820, 2130969588, 2130969612};
        ATTRS_0101020D_TO_7F0405B2 = new int[]{16843277, 2130968966, 2130968967, 2130968968, 2130968969, 2130969537, 2130970032, 2130970033,
                2130970034};
        ATTRS_010101B7_TO_7F040282 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969196, 2130969205, 2130969206, 2130969213,
                2130969214, 2130969218};
        ATTRS_010101E5_TO_7F040434 = new int[]{16843237, 2130968783, 2130968822, 2130968824, 2130969559, 2130969591, 2130969594, 2130969643,
                2130969651, 2130969652};
        ATTRS_7F0400C7_TO_7F040591 = new int[]{2130968775, 2130970001};
        ATTRS_7F0400C7_TO_7F040591_COPY = new int[]{2130968775, 2130970001};
        // ATTRS_7F0403F7_TO_7F0403FA holds 2130969591 and 2130969594, which are also the first two
        // entries of ATTRS_7F0403F7_TO_7F040434 further down. Positions 0 and 1 therefore read the
        // same ids in both.
        ATTRS_7F0403F7_TO_7F0403FA = new int[]{2130969591, 2130969594};
        ATTRS_0101057F_TO_7F0402EE = new int[]{16844159, 2130969326};
        ATTRS_01010034_TO_7F0402EE = new int[]{16842804, 16844159, 2130969326};
        ATTRS_0101000E_TO_010101E0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_TO_7F0404D7 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968633, 2130968651, 2130968653, 2130968672, 2130968908,
                2130969152, 2130969153, 2130969470, 2130969597, 2130969815};
        ATTRS_010100AE_TO_7F040435 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969524, 2130969653};
        ATTRS_7F040353_TO_7F040358 = new int[]{2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432};
        ATTRS_7F040064_TO_7F0404E4 = new int[]{2130968676, 2130968677, 2130969008, 2130969447, 2130969449, 2130969499, 2130969530, 2130969531,
                2130969532, 2130969828};
        ATTRS_7F04035E_TO_7F040365 = new int[]{2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445};
        ATTRS_7F040380_TO_7F040383 = new int[]{2130969472, 2130969475};
        ATTRS_01010095_TO_7F040498 = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
                2130968742, 2130968743, 2130969572, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732,
                2130969742, 2130969743, 2130969744, 2130969745, 2130969749, 2130969750, 2130969751, 2130969752};
        ATTRS_7F040068_TO_7F040404 = new int[]{2130968680, 2130968948, 2130969234, 2130969437, 2130969448, 2130969604};
        ATTRS_7F040190_TO_7F040293 = new int[]{2130968976, 2130969235};
        ATTRS_7F040465_TO_7F040467 = new int[]{2130969701, 2130969702, 2130969703};
        ATTRS_010100D4_TO_7F04034A = new int[]{16842964, 16842973, 16843039, 2130969032, 2130969127, 2130969195, 2130969197, 2130969199,
                2130969200, 2130969201, 2130969202, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
                2130969210, 2130969211, 2130969215, 2130969218, 2130969418};
        ATTRS_7F04011D_TO_7F040463 = new int[]{2130968861, 2130969699};
        ATTRS_7F040072_TO_7F0404DA = new int[]{2130968690, 2130969004, 2130969006, 2130969007, 2130969325, 2130969402, 2130969411, 2130969453,
                2130969464, 2130969477, 2130969560, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630,
                2130969816, 2130969817, 2130969818};
        ATTRS_7F040541_TO_7F040544 = new int[]{2130969921, 2130969922, 2130969923, 2130969924};
        ATTRS_01010176_TO_7F040388 = new int[]{16843126, 16843465, 2130969480};
        ATTRS_7F040428 = new int[]{2130969640};
        ATTRS_010100DC_TO_7F04059D = new int[]{16842972, 16843551, 2130969280, 2130969448, 2130970013};
        ATTRS_7F040594 = new int[]{2130970004};
        ATTRS_7F04038A_TO_7F040391 = new int[]{2130969482, 2130969489};
        ATTRS_010100C4_TO_7F040420 = new int[]{16842948, 16842987, 16842993, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
                2130969236, 2130969556, 2130969621, 2130969632};
        // This set and its three copies below are built from identical literals; each new int[]
        // gives a distinct array.
        ATTRS_7F040551_TO_7F04055D = new int[]{2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949};
        ATTRS_7F040551_TO_7F04055D_COPY = new int[]{2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949};
        ATTRS_7F040545_TO_7F040550 = new int[]{2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932,
                2130969933, 2130969934, 2130969935, 2130969936};
        ATTRS_7F040551_TO_7F04055D_COPY2 = new int[]{2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949};
        ATTRS_7F040551_TO_7F04055D_COPY3 = new int[]{2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949};
        // The _TO_7F04055E set and its _COPY add 2130969950 at position 13, the only position
        // these two have beyond the thirteen-entry sets.
        ATTRS_7F040551_TO_7F04055E = new int[]{2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950};
        ATTRS_7F040551_TO_7F04055E_COPY = new int[]{2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950};
        ATTRS_7F040267 = new int[]{2130969191};
        ATTRS_7F0400A1 = new int[]{2130968737};
        ATTRS_010100DA_TO_7F04059E = new int[]{16842970, 16843039, 16843296, 16843364, 2130968862, 2130968899, 2130968978, 2130969121,
                2130969154, 2130969233, 2130969533, 2130969534, 2130969578, 2130969579, 2130969657, 2130969665,
                2130970014};
        // The three ids 2130969951 to 2130969953 are split across two sets: the first and third go
        // here, and the middle one goes into ATTRS_7F040560 on the next line.
        ATTRS_7F04055F_TO_7F040561 = new int[]{2130969951, 2130969953};
        ATTRS_7F040560 = new int[]{2130969952};
        ATTRS_7F04015C_TO_7F040166 = new int[]{2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968930, 2130968931, 2130968932,
                2130968933, 2130968934};
        ATTRS_7F04051C_TO_7F040522 = new int[]{2130969884, 2130969885, 2130969890};
        ATTRS_7F0403F7_TO_7F040434 = new int[]{2130969591, 2130969594, 2130969651, 2130969652};
        ATTRS_01010024_TO_7F0404DF = new int[]{16842788, 16843078, 16843486, 16843487, 2130969125, 2130969126, 2130969227, 2130969228,
                2130969756, 2130969757, 2130969758, 2130969762, 2130969763, 2130969764, 2130969820, 2130969821,
                2130969822, 2130969823};
        ATTRS_7F04040F_TO_7F040411 = new int[]{2130969615, 2130969616, 2130969617};
        ATTRS_0101011F_TO_7F04033B = new int[]{16843039, 2130968652, 2130968678, 2130968712, 2130968715, 2130968716, 2130969032, 2130969403};
        ATTRS_010100B2_TO_7F0403AE = new int[]{16842930, 16843126, 16843131, 16843362, 2130969518};
        ATTRS_010100AF = new int[]{16842927};
        ATTRS_010100B3_COPY = new int[]{16842931};
        ATTRS_010100D0_TO_7F04014A = new int[]{16842960, 2130968906};
        ATTRS_0101011C_TO_0101030D_COPY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199 = new int[]{16843161};
        ATTRS_7F040194 = new int[]{2130968980};
        ATTRS_7F040443 = new int[]{2130969667};
        ATTRS_7F040017_TO_7F04002A = new int[]{2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
                2130968615, 2130968616, 2130968617, 2130968618};
        ATTRS_01010124_TO_7F0404E1 = new int[]{16843044, 16843045, 16843074, 2130969605, 2130969625, 2130969668, 2130969669, 2130969671,
                2130969759, 2130969760, 2130969761, 2130969819, 2130969824, 2130969825};
        ATTRS_7F040591 = new int[]{2130970001};
        // This is the nineteen-entry set that the 01010098 positions index, so its order must stay
        // as listed for INDEX_0 to INDEX_18 to keep their ids.
        ATTRS_01010098_TO_7F040575 = new int[]{16842904, 2130969881, 2130969886, 2130969887, 2130969888, 2130969900, 2130969901, 2130969902,
                2130969903, 2130969918, 2130969919, 2130969954, 2130969967, 2130969968, 2130969969, 2130969970,
                2130969971, 2130969972, 2130969973};
        ATTRS_01010002_TO_0101014F = new int[]{16842754, 16842994, 16843087};
        ATTRS_7F040448_TO_7F040461 = new int[]{2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679,
                2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687,
                2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969695, 2130969696,
                2130969697};
        ATTRS_01010095_TO_7F04048D = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969106, 2130969115, 2130969705, 2130969741};
        ATTRS_01010095_TO_7F04048F = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
                2130968742, 2130968743, 2130969738, 2130969742, 2130969743};
        ATTRS_7F04048B = new int[]{2130969739};
        ATTRS_0101000E_TO_7F040440 = new int[]{16842766, 16842906, 16843088, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
                2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968936, 2130968937,
                2130968938, 2130968939, 2130968940, 2130968941, 2130969038, 2130969039, 2130969040, 2130969041,
                2130969042, 2130969043, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
                2130969054, 2130969129, 2130969130, 2130969131, 2130969132, 2130969137, 2130969138, 2130969140,
                2130969141, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969507, 2130969508,
                2130969509, 2130969521, 2130969522, 2130969523, 2130969591, 2130969594, 2130969635, 2130969636,
                2130969637, 2130969638, 2130969639, 2130969662, 2130969663, 2130969664};
        ATTRS_01010034_TO_7F0401D5 = new int[]{16842804, 2130969044, 2130969045};
        ATTRS_010100AF_TO_7F0404C7 = new int[]{16842927, 16843072, 2130968769, 2130968870, 2130968871, 2130968909, 2130968910, 2130968911,
                2130968912, 2130968913, 2130968914, 2130969344, 2130969345, 2130969404, 2130969418, 2130969459,
                2130969460, 2130969518, 2130969658, 2130969659, 2130969660, 2130969790, 2130969792, 2130969793,
                2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799};
        ATTRS_01010034_TO_7F04008B = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968715};
        ATTRS_01010320_TO_7F0404E2 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969826};
        ATTRS_010100D0_TO_7F0404E5 = new int[]{16842960, 2130968697, 2130968902, 2130968903, 2130969028, 2130969235, 2130969446, 2130969499,
                2130969633, 2130969827, 2130969829};
        ATTRS_7F04057A_TO_7F04057D = new int[]{2130969978, 2130969979, 2130969980, 2130969981};
        ATTRS_7F04014A_TO_7F0403D3 = new int[]{2130968906, 2130969552, 2130969553, 2130969554, 2130969555};
        ATTRS_7F04057E_TO_7F040581 = new int[]{2130969982, 2130969983, 2130969984, 2130969985};
        ATTRS_01010000_TO_7F040499 = new int[]{16842752, 16842970, 2130969484, 2130969488, 2130969753};
        ATTRS_010100D4_TO_7F04008C = new int[]{16842964, 2130968715, 2130968716};
        ATTRS_010100C4 = new int[]{16842948};
        ATTRS_010100D0_TO_010100F3 = new int[]{16842960, 16842994, 16842995};
        ATTRS_010100D0_TO_7F040599 = new int[]{16842960, 2130968576, 2130968577, 2130968860, 2130969028, 2130969155, 2130969156, 2130969446,
                2130969450, 2130969476, 2130969499, 2130969590, 2130969827, 2130969996, 2130970009};
        ATTRS_7F040564_TO_7F04056E = new int[]{2130969956, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963,
                2130969964, 2130969965, 2130969966};
        ATTRS_7F040582_TO_7F040587 = new int[]{2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991};
        ATTRS_7F040588 = new int[]{2130969992};
        // This is the last assignment in the block, so after it every blank final above has its
        // value. ATTRS_7F040145 holds only 2130968901, which also appears inside
        // ATTRS_010100C4_TO_7F0402E9.
        ATTRS_7F040145 = new int[]{2130968901};
    }

    /** The ViewBackground attributes that ViewBackgroundHelper reads (R holds their ids). */
    public static final int[] ViewBackground = cn.belnorex.supery.R.styleable.ViewBackground;
    /**
     * Every field from here on takes its value from R.styleable when this class is initialized,
     * after the static block. For the array field above, the reference is copied, so
     * ViewBackground and R.styleable.ViewBackground are the same object. Each int is a position in
     * that array, so a TypedArray obtained with ViewBackground is read at ViewBackground_fillColor
     * for the fill color attribute, and the same holds for every field in this group.
     */
    public static final int ViewBackground_fillColor = cn.belnorex.supery.R.styleable.ViewBackground_fillColor;
    public static final int ViewBackground_pressedFillColor = cn.belnorex.supery.R.styleable.ViewBackground_pressedFillColor;
    public static final int ViewBackground_strokeColor = cn.belnorex.supery.R.styleable.ViewBackground_strokeColor;
    public static final int ViewBackground_pressedStrokeColor = cn.belnorex.supery.R.styleable.ViewBackground_pressedStrokeColor;
    public static final int ViewBackground_textColor = cn.belnorex.supery.R.styleable.ViewBackground_textColor;
    public static final int ViewBackground_strokeWidth = cn.belnorex.supery.R.styleable.ViewBackground_strokeWidth;
    /**
     * The shared corner radius and each of the four corner radii have their own positions, so a
     * reader can fetch the shared value and any single corner independently from the same
     * TypedArray.
     */
    public static final int ViewBackground_cornerRadius = cn.belnorex.supery.R.styleable.ViewBackground_cornerRadius;
    public static final int ViewBackground_topLeftRadius = cn.belnorex.supery.R.styleable.ViewBackground_topLeftRadius;
    public static final int ViewBackground_topRightRadius = cn.belnorex.supery.R.styleable.ViewBackground_topRightRadius;
    public static final int ViewBackground_bottomLeftRadius = cn.belnorex.supery.R.styleable.ViewBackground_bottomLeftRadius;
    public static final int ViewBackground_bottomRightRadius = cn.belnorex.supery.R.styleable.ViewBackground_bottomRightRadius;
    public static final int ViewBackground_outlined = cn.belnorex.supery.R.styleable.ViewBackground_outlined;
    public static final int ViewBackground_textOnly = cn.belnorex.supery.R.styleable.ViewBackground_textOnly;
    public static final int ViewBackground_rippleEnabled = cn.belnorex.supery.R.styleable.ViewBackground_rippleEnabled;
    /** The CustomToolbar attributes (R holds their ids). */
    public static final int[] CustomToolbar = cn.belnorex.supery.R.styleable.CustomToolbar;
    /**
     * These four positions are valid only in a TypedArray obtained with the CustomToolbar array
     * above, not with any other set in this class.
     */
    public static final int CustomToolbar_itemSpacing = cn.belnorex.supery.R.styleable.CustomToolbar_itemSpacing;
    public static final int CustomToolbar_bottomLineHeight = cn.belnorex.supery.R.styleable.CustomToolbar_bottomLineHeight;
    public static final int CustomToolbar_bottomLineColor = cn.belnorex.supery.R.styleable.CustomToolbar_bottomLineColor;
    public static final int CustomToolbar_bottomLineVisible = cn.belnorex.supery.R.styleable.CustomToolbar_bottomLineVisible;
    /** The failed-view attribute of FailedLoadingEmptyLayout and FailedOrEmptyFrameLayout (R holds their ids). */
    public static final int[] failedLayoutAttrs = cn.belnorex.supery.R.styleable.failedLayoutAttrs;
    /**
     * This is the one position in failedLayoutAttrs; it reads the failedView attribute.
     */
    public static final int failedLayoutAttrs_failedView = cn.belnorex.supery.R.styleable.failedLayoutAttrs_failedView;
    /** The IndexBarView attributes (R holds their ids). */
    public static final int[] INDEX_BAR_STYLE_R = cn.belnorex.supery.R.styleable.IndexBar;
    /**
     * The names in this group differ from R's names: INDEX_BAR_STYLE_R is R.styleable.IndexBar,
     * and INDEX_BAR_ITEM_COLOR is the position of IndexBar_textColor. A change to the IndexBar
     * attributes in resources must be made through the R names on the right-hand side.
     */
    public static final int INDEX_BAR_ITEM_COLOR = cn.belnorex.supery.R.styleable.IndexBar_textColor;
    public static final int INDEX_BAR_SELECTED_ITEM_COLOR = cn.belnorex.supery.R.styleable.IndexBar_selectedTextColor;
    public static final int INDEX_BAR_WAVE_COLOR = cn.belnorex.supery.R.styleable.IndexBar_waveColor;
    public static final int INDEX_BAR_ITEM_TEXT_SIZE = cn.belnorex.supery.R.styleable.IndexBar_itemTextSize;
    public static final int INDEX_BAR_BUBBLE_TEXT_SIZE = cn.belnorex.supery.R.styleable.IndexBar_bubbleTextSize;
    public static final int INDEX_BAR_ITEM_RADIUS = cn.belnorex.supery.R.styleable.IndexBar_itemRadius;
    /**
     * INDEX_BAR_BACKGROUND is the position of IndexBar_backgroundColor, a color attribute, despite
     * the shorter name here.
     */
    public static final int INDEX_BAR_BACKGROUND = cn.belnorex.supery.R.styleable.IndexBar_backgroundColor;
    public static final int INDEX_BAR_STROKE_COLOR = cn.belnorex.supery.R.styleable.IndexBar_strokeColor;
    /**
     * INDEX_BAR_RIGHT_INSET, INDEX_BAR_STROKE_WIDTH and INDEX_BAR_CORNER_RADIUS take the positions
     * of rightInset, strokeWidth and cornerRadius in the IndexBar array, so they read only from a
     * TypedArray obtained with INDEX_BAR_STYLE_R.
     */
    public static final int INDEX_BAR_RIGHT_INSET = cn.belnorex.supery.R.styleable.IndexBar_rightInset;
    public static final int INDEX_BAR_STROKE_WIDTH = cn.belnorex.supery.R.styleable.IndexBar_strokeWidth;
    public static final int INDEX_BAR_CORNER_RADIUS = cn.belnorex.supery.R.styleable.IndexBar_cornerRadius;
    /** The ExpandTextView attributes (R holds their ids). */
    public static final int[] ExpandTextView = cn.belnorex.supery.R.styleable.ExpandTextView;
    /**
     * This is the one position named for ExpandTextView; it reads linkTextColor.
     */
    public static final int ExpandTextView_linkTextColor = cn.belnorex.supery.R.styleable.ExpandTextView_linkTextColor;
    /** The RoundImageView attributes (R holds their ids). */
    public static final int[] RoundImageView = cn.belnorex.supery.R.styleable.RoundImageView;
    /**
     * RoundImageView has three color positions: borderColor, innerBorderColor and maskColor.
     */
    public static final int RoundImageView_borderColor = cn.belnorex.supery.R.styleable.RoundImageView_borderColor;
    public static final int RoundImageView_innerBorderColor = cn.belnorex.supery.R.styleable.RoundImageView_innerBorderColor;
    public static final int RoundImageView_maskColor = cn.belnorex.supery.R.styleable.RoundImageView_maskColor;
    /** The CircularImageView attributes (R holds their ids). */
    public static final int[] CircularImageView = cn.belnorex.supery.R.styleable.CircularImageView;
    /**
     * CircularImageView has a shape position, a single radius and four per-corner radii, each at
     * its own position in the CircularImageView array.
     */
    public static final int CircularImageView_shape = cn.belnorex.supery.R.styleable.CircularImageView_shape;
    public static final int CircularImageView_radius = cn.belnorex.supery.R.styleable.CircularImageView_radius;
    public static final int CircularImageView_topLeftRadius = cn.belnorex.supery.R.styleable.CircularImageView_topLeftRadius;
    public static final int CircularImageView_topRightRadius = cn.belnorex.supery.R.styleable.CircularImageView_topRightRadius;
    public static final int CircularImageView_bottomLeftRadius = cn.belnorex.supery.R.styleable.CircularImageView_bottomLeftRadius;
    public static final int CircularImageView_bottomRightRadius = cn.belnorex.supery.R.styleable.CircularImageView_bottomRightRadius;
    /** The GridPaddingPwdEditText attributes (R holds their ids). */
    public static final int[] GridPaddingPwdEditText = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText;
    /**
     * These seven positions share several names with the GridPasswordEditText group below, but
     * they come from a different R array. A contentBackgroundColor position from one group
     * therefore cannot be used on a TypedArray obtained with the other.
     */
    public static final int GridPaddingPwdEditText_contentBackgroundColor = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_contentBackgroundColor;
    public static final int GridPaddingPwdEditText_borderColor = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_borderColor;
    public static final int GridPaddingPwdEditText_borderWidth = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_borderWidth;
    public static final int GridPaddingPwdEditText_cornerRadius = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_cornerRadius;
    public static final int GridPaddingPwdEditText_boxSpacing = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_boxSpacing;
    public static final int GridPaddingPwdEditText_boxWidth = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_boxWidth;
    public static final int GridPaddingPwdEditText_boxHeight = cn.belnorex.supery.R.styleable.GridPaddingPwdEditText_boxHeight;
    /** The GridPasswordEditText attributes (R holds their ids). */
    public static final int[] GridPasswordEditText = cn.belnorex.supery.R.styleable.GridPasswordEditText;
    /**
     * These four positions index only the GridPasswordEditText array, even where a field of the
     * same suffix exists in the GridPaddingPwdEditText group above.
     */
    public static final int GridPasswordEditText_contentBackgroundColor = cn.belnorex.supery.R.styleable.GridPasswordEditText_contentBackgroundColor;
    public static final int GridPasswordEditText_borderColor = cn.belnorex.supery.R.styleable.GridPasswordEditText_borderColor;
    public static final int GridPasswordEditText_borderWidth = cn.belnorex.supery.R.styleable.GridPasswordEditText_borderWidth;
    public static final int GridPasswordEditText_cornerRadius = cn.belnorex.supery.R.styleable.GridPasswordEditText_cornerRadius;
    /** The UnderlinePasswordEditText attributes (R holds their ids). */
    public static final int[] UnderlinePasswordEditText = cn.belnorex.supery.R.styleable.UnderlinePasswordEditText;
    /**
     * UnderlinePasswordEditText has four positions: the underline width, the gap, and the normal
     * and active colors.
     */
    public static final int UnderlinePasswordEditText_underlineWidth = cn.belnorex.supery.R.styleable.UnderlinePasswordEditText_underlineWidth;
    public static final int UnderlinePasswordEditText_underlineGap = cn.belnorex.supery.R.styleable.UnderlinePasswordEditText_underlineGap;
    public static final int UnderlinePasswordEditText_underlineNormalColor = cn.belnorex.supery.R.styleable.UnderlinePasswordEditText_underlineNormalColor;
    public static final int UnderlinePasswordEditText_underlineActiveColor = cn.belnorex.supery.R.styleable.UnderlinePasswordEditText_underlineActiveColor;
    /** The PasswordEditText attributes (R holds their ids). */
    public static final int[] PasswordEditText = cn.belnorex.supery.R.styleable.PasswordEditText;
    /**
     * PasswordEditText has four positions: maskChar, maxLength, passwordType and passwordVisible,
     * all read from a TypedArray obtained with the PasswordEditText array.
     */
    public static final int PasswordEditText_maskChar = cn.belnorex.supery.R.styleable.PasswordEditText_maskChar;
    public static final int PasswordEditText_maxLength = cn.belnorex.supery.R.styleable.PasswordEditText_maxLength;
    public static final int PasswordEditText_passwordType = cn.belnorex.supery.R.styleable.PasswordEditText_passwordType;
    public static final int PasswordEditText_passwordVisible = cn.belnorex.supery.R.styleable.PasswordEditText_passwordVisible;
    /** The TabFlowLayout attributes (R holds their ids). */
    public static final int[] TabFlowLayout = cn.belnorex.supery.R.styleable.TabFlowLayout;
    /**
     * Nineteen positions are named here for TabFlowLayout, all valid only against the
     * TabFlowLayout array above.
     */
    public static final int TabFlowLayout_maxLines = cn.belnorex.supery.R.styleable.TabFlowLayout_maxLines;
    public static final int TabFlowLayout_maxTagLength = cn.belnorex.supery.R.styleable.TabFlowLayout_maxTagLength;
    public static final int TabFlowLayout_tabHeight = cn.belnorex.supery.R.styleable.TabFlowLayout_tabHeight;
    public static final int TabFlowLayout_tabTextSize = cn.belnorex.supery.R.styleable.TabFlowLayout_tabTextSize;
    public static final int TabFlowLayout_tabTextAppearance = cn.belnorex.supery.R.styleable.TabFlowLayout_tabTextAppearance;
    public static final int TabFlowLayout_tabBackground = cn.belnorex.supery.R.styleable.TabFlowLayout_tabBackground;
    public static final int TabFlowLayout_singleTextSize = cn.belnorex.supery.R.styleable.TabFlowLayout_singleTextSize;
    public static final int TabFlowLayout_singleTextAppearance = cn.belnorex.supery.R.styleable.TabFlowLayout_singleTextAppearance;
    public static final int TabFlowLayout_lastTabBackground = cn.belnorex.supery.R.styleable.TabFlowLayout_lastTabBackground;
    public static final int TabFlowLayout_indexTextSize = cn.belnorex.supery.R.styleable.TabFlowLayout_indexTextSize;
    public static final int TabFlowLayout_indexTextAppearance = cn.belnorex.supery.R.styleable.TabFlowLayout_indexTextAppearance;
    public static final int TabFlowLayout_showIndexNum = cn.belnorex.supery.R.styleable.TabFlowLayout_showIndexNum;
    public static final int TabFlowLayout_indexNumCount = cn.belnorex.supery.R.styleable.TabFlowLayout_indexNumCount;
    public static final int TabFlowLayout_horizontalPadding = cn.belnorex.supery.R.styleable.TabFlowLayout_horizontalPadding;
    public static final int TabFlowLayout_topMargin = cn.belnorex.supery.R.styleable.TabFlowLayout_topMargin;
    public static final int TabFlowLayout_endMargin = cn.belnorex.supery.R.styleable.TabFlowLayout_endMargin;
    public static final int TabFlowLayout_defaultText = cn.belnorex.supery.R.styleable.TabFlowLayout_defaultText;
    public static final int TabFlowLayout_noLigatures = cn.belnorex.supery.R.styleable.TabFlowLayout_noLigatures;
    /**
     * In R the android_ prefix marks the platform android:textColor attribute included in the
     * TabFlowLayout set. The field here drops that prefix, so TabFlowLayout_textColor reads the
     * platform text color, not an app-defined one.
     */
    public static final int TabFlowLayout_textColor = cn.belnorex.supery.R.styleable.TabFlowLayout_android_textColor;
    /** The LoadAnimationView attributes, under the names LoadAnimationView reads (R holds their ids). */
    public static final int[] p2 = cn.belnorex.supery.R.styleable.LoadAnimationView;
    /**
     * q2 to w2 are positions in p2, which is R.styleable.LoadAnimationView: q2 customView, r2
     * progressColor, s2 progressDrawable, t2 progressSize, u2 progressMode, v2 loadTextAppearance
     * and w2 loadTextSize.
     */
    public static final int q2 = cn.belnorex.supery.R.styleable.LoadAnimationView_customView;
    public static final int r2 = cn.belnorex.supery.R.styleable.LoadAnimationView_progressColor;
    public static final int s2 = cn.belnorex.supery.R.styleable.LoadAnimationView_progressDrawable;
    public static final int t2 = cn.belnorex.supery.R.styleable.LoadAnimationView_progressSize;
    public static final int u2 = cn.belnorex.supery.R.styleable.LoadAnimationView_progressMode;
    public static final int v2 = cn.belnorex.supery.R.styleable.LoadAnimationView_loadTextAppearance;
    public static final int w2 = cn.belnorex.supery.R.styleable.LoadAnimationView_loadTextSize;
    /** The SecurityKeyboardEditText attributes, under the names it reads (R holds their ids). */
    public static final int[] T3 = cn.belnorex.supery.R.styleable.SecurityKeyboardEditText;
    /**
     * U3 and V3 are positions in T3, which is R.styleable.SecurityKeyboardEditText: U3 is
     * hideOnFocusLost and V3 is keyboardMode.
     */
    public static final int U3 = cn.belnorex.supery.R.styleable.SecurityKeyboardEditText_hideOnFocusLost;
    public static final int V3 = cn.belnorex.supery.R.styleable.SecurityKeyboardEditText_keyboardMode;
    /** The UniformGridLayout attributes (R holds their ids). */
    public static final int[] UniformGridLayout = cn.belnorex.supery.R.styleable.UniformGridLayout;
    /**
     * UniformGridLayout has seven positions: columns, rows, uniformHeight, the horizontal and
     * vertical spacing, and the start and end padding.
     */
    public static final int UniformGridLayout_columns = cn.belnorex.supery.R.styleable.UniformGridLayout_columns;
    public static final int UniformGridLayout_rows = cn.belnorex.supery.R.styleable.UniformGridLayout_rows;
    public static final int UniformGridLayout_uniformHeight = cn.belnorex.supery.R.styleable.UniformGridLayout_uniformHeight;
    public static final int UniformGridLayout_horizontalSpacing = cn.belnorex.supery.R.styleable.UniformGridLayout_horizontalSpacing;
    public static final int UniformGridLayout_verticalSpacing = cn.belnorex.supery.R.styleable.UniformGridLayout_verticalSpacing;
    public static final int UniformGridLayout_startPadding = cn.belnorex.supery.R.styleable.UniformGridLayout_startPadding;
    public static final int UniformGridLayout_endPadding = cn.belnorex.supery.R.styleable.UniformGridLayout_endPadding;
    /** The SecurityKeyboardView attributes (R holds their ids). */
    public static final int[] SecurityKeyboardView = cn.belnorex.supery.R.styleable.SecurityKeyboardView;
    /**
     * keyboardType is the one position named for SecurityKeyboardView. It is separate from V3, the
     * keyboardMode position of the SecurityKeyboardEditText set.
     */
    public static final int SecurityKeyboardView_keyboardType = cn.belnorex.supery.R.styleable.SecurityKeyboardView_keyboardType;
}
