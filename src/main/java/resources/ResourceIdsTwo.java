/*
 * Exposes the generated array resource IDs for handicap title lists as constants on a separate
 * class, so callers can refer to them without using the generated R class directly.
 */
package resources;

import cn.belnorex.supery.R;

public final class ResourceIdsTwo {
    /**
     * Each constant holds only an integer resource ID, not the array contents, so code must
     * resolve it through Android Resources before reading any titles.
     */
    public static final int handicapTitlesGroupC = R.array.handicapTitlesGroupC;
    public static final int handicapTitlesGroupD = R.array.handicapTitlesGroupD;
    public static final int handicapTitlesGroupE = R.array.handicapTitlesGroupE;
    public static final int handicapTitlesType100To102 = R.array.handicapTitlesType100To102;
    public static final int handicapTitlesType105 = R.array.handicapTitlesType105;
    public static final int handicapTitlesType110 = R.array.handicapTitlesType110;
    public static final int handicapTitlesType120Or140 = R.array.handicapTitlesType120Or140;
    public static final int handicapTitlesType150 = R.array.handicapTitlesType150;
    public static final int handicapTitlesType70Or71 = R.array.handicapTitlesType70Or71;
    public static final int handicapTitlesType80 = R.array.handicapTitlesType80;
    public static final int handicapTitlesType8To55 = R.array.handicapTitlesType8To55;
    public static final int handicapTitlesType90To92 = R.array.handicapTitlesType90To92;
}
