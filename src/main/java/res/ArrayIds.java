package res;

import cn.belnorex.supery.R;

/**
 * Array resource ids read by the market screens; each points at the resource of the same name.
 */
public final class ArrayIds {
    public static final int rankTabs = R.array.rankTabs;

    private ArrayIds() {
    }
}
