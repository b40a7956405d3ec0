/*
 * Holds string resource ids for the crypto detail labels, copied from the supery module's R; each
 * field repeats its resource's upper-case name.
 */
package resources;

import cn.belnorex.supery.R;

/** Labels of the crypto detail screens, one per R.string of the same name. */
public final class ChangePctLabels {

    /**
     * Private constructor keeps this constants-only class from being instantiated.
     */
    private ChangePctLabels() {
    }

    public static final int BLOCK_STATION = R.string.BLOCK_STATION;
    public static final int CORE_ALGORITHM = R.string.CORE_ALGORITHM;
    public static final int ICO_DATE = R.string.ICO_DATE;
    public static final int ICO_METHOD = R.string.ICO_METHOD;
    public static final int INCENTIVES = R.string.INCENTIVES;
    public static final int INTRODUCTION = R.string.INTRODUCTION;
    public static final int MAXIMUM_SUPPLY = R.string.MAXIMUM_SUPPLY;
    /**
     * NET_INFLOW and NET_OUTFLOW are two distinct strings.
     */
    public static final int NET_INFLOW = R.string.NET_INFLOW;
    public static final int NET_OUTFLOW = R.string.NET_OUTFLOW;
    public static final int PRICE = R.string.PRICE;
    public static final int PUBLIC_CHAIN = R.string.PUBLIC_CHAIN;
    /**
     * TIP_MESSAGE and TIP_TITLE name two separate strings; changing one leaves the other as it is.
     */
    public static final int TIP_MESSAGE = R.string.TIP_MESSAGE;
    public static final int TIP_TITLE = R.string.TIP_TITLE;
    public static final int WEBSITE = R.string.WEBSITE;
    public static final int WHITE_PAPER = R.string.WHITE_PAPER;
}
