package mineres;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class MineViewIds {
    public static final int indicator = R.color.indicator;
    public static final int selection_view = R.color.selection_view;
    public static final int vp_banner = R.color.vp_banner;
}
