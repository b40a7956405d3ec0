package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.array of the same name. */
public final class StringArrayIds {

    private StringArrayIds() {
    }

    public static final int cryptoTabs = R.array.cryptoTabs;
    public static final int otherTabs = R.array.otherTabs;
    public static final int stockTabs = R.array.stockTabs;
    public static final int stockTabsNorthA = R.array.stockTabsNorthA;
}
