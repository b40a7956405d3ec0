package mine;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class MineViewIds {
    public static final int circleIndicator = R.id.circleIndicator;
    public static final int customToolBar = R.id.customToolBar;
    public static final int loopViewPager = R.id.loopViewPager;
    public static final int recyclerView = R.id.recyclerView;
    public static final int virtualStatusBar = R.id.virtualStatusBar;
}
