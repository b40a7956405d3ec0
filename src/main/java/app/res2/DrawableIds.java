package app.res2;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the market part; each points at the resource of the same name
 * (generated from the names its callers use).
 */
public final class DrawableIds {
    public static final int fxAudUsd = R.drawable.fxAudUsd;
    public static final int fxEurUsd = R.drawable.fxEurUsd;
    public static final int fxGbpUsd = R.drawable.fxGbpUsd;
    public static final int fxUsdCad = R.drawable.fxUsdCad;
    public static final int fxUsdHkd = R.drawable.fxUsdHkd;
    public static final int fxUsdJpy = R.drawable.fxUsdJpy;
    public static final int rmCad = R.drawable.rmCad;
    public static final int rmEur = R.drawable.rmEur;
    public static final int rmGbp = R.drawable.rmGbp;
    public static final int rmHkd = R.drawable.rmHkd;
    public static final int rmJpy = R.drawable.rmJpy;
    public static final int rmUsd = R.drawable.rmUsd;
    public static final int sortAsc = R.drawable.sortAsc;
    public static final int sortDesc = R.drawable.sortDesc;
    public static final int sortNone = R.drawable.sortNone;
}
