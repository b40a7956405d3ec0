/*
 * Copies seven drawable ids from the supery module's R into int constants, each named exactly like
 * its drawable, so screens can pick an icon without importing R.
 */
package resources;

import cn.belnorex.supery.R;

public final class DrawableRes {
    public static final int cas_icon = R.drawable.cas_icon;
    public static final int default_icon = R.drawable.default_icon;
    public static final int ggt_icon = R.drawable.ggt_icon;
    public static final int hk_icon = R.drawable.hk_icon;
    public static final int margin_icon = R.drawable.margin_icon;
    public static final int us_icon = R.drawable.us_icon;
    public static final int vcm_icon = R.drawable.vcm_icon;
}
