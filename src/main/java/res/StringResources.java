/*
 * Provides the middleware's R.string ids for quote and chart labels such as open, close, highest,
 * lowest, volume and change. Many labels come in a plain and a Portrait variant, each a separate
 * id copied from R when the class loads; picking a variant is up to the caller.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class StringResources {
    public static final int averagePrice = R.string.averagePrice;

    public static final int changeRatio = R.string.changeRatio;

    /**
     * changeRatio and changeRatioPortrait are distinct resources, so editing the text of one
     * leaves the other unchanged.
     */
    public static final int changeRatioPortrait = R.string.changeRatioPortrait;

    public static final int changeValue = R.string.changeValue;

    public static final int changeValuePortrait = R.string.changeValuePortrait;

    /**
     * close is a string id here, while ResourceIds.close is a view id under the same name.
     */
    public static final int close = R.string.close;

    public static final int closePortrait = R.string.closePortrait;

    public static final int datePortrait = R.string.datePortrait;

    public static final int dateTime = R.string.dateTime;

    public static final int dateTimePortrait = R.string.dateTimePortrait;

    public static final int highest = R.string.highest;

    public static final int highestPortrait = R.string.highestPortrait;

    public static final int hkIndexVolume = R.string.hkIndexVolume;

    public static final int lastPrice = R.string.lastPrice;

    public static final int lowest = R.string.lowest;

    public static final int lowestPortrait = R.string.lowestPortrait;

    public static final int open = R.string.open;

    public static final int openPortrait = R.string.openPortrait;

    public static final int quoted = R.string.quoted;

    public static final int quotedAmount = R.string.quotedAmount;

    public static final int time = R.string.time;

    public static final int volume = R.string.volume;

    public static final int volumePortrait = R.string.volumePortrait;

    /**
     * volumeUnit and volumeUnitCn are two separate ids with no link between them in this class.
     */
    public static final int volumeUnit = R.string.volumeUnit;

    public static final int volumeUnitCn = R.string.volumeUnitCn;
}
