/*
 * Holds, under the same names, the R.string ids of the technique-screen texts, so code outside the
 * module can reference them through this class. The first through fourth technique names are
 * separate constants. Each indicator then has a title and hint pair: BIAS, BOLL, DMA, KDJ, MACD,
 * OBV, RSI and WR.
 */
package chartres;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class StringRes {
    /**
     * The four technique-name ids are declared in alphabetical order, which is first, fourth,
     * second, third, not in their numeric order.
     */
    public static final int firstTechniqueName = R.string.firstTechniqueName;
    public static final int fourthTechniqueName = R.string.fourthTechniqueName;
    /**
     * Each indicator has a Hint id and a Title id with the same prefix. A new indicator needs
     * both, so that the pairs stay matched.
     */
    public static final int markBiasHint = R.string.markBiasHint;
    public static final int markBiasTitle = R.string.markBiasTitle;
    public static final int markBollHint = R.string.markBollHint;
    public static final int markBollTitle = R.string.markBollTitle;
    public static final int markDmaHint = R.string.markDmaHint;
    public static final int markDmaTitle = R.string.markDmaTitle;
    public static final int markKdjHint = R.string.markKdjHint;
    public static final int markKdjTitle = R.string.markKdjTitle;
    public static final int markMacdHint = R.string.markMacdHint;
    public static final int markMacdTitle = R.string.markMacdTitle;
    public static final int markObvHint = R.string.markObvHint;
    public static final int markObvTitle = R.string.markObvTitle;
    public static final int markRsiHint = R.string.markRsiHint;
    public static final int markRsiTitle = R.string.markRsiTitle;
    public static final int markWrHint = R.string.markWrHint;
    public static final int markWrTitle = R.string.markWrTitle;
    public static final int secondTechniqueName = R.string.secondTechniqueName;
    public static final int thirdTechniqueName = R.string.thirdTechniqueName;
}
