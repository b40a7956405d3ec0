package res;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class ResColorIds {
    public static final int fare_tip_background = R.color.fare_tip_background;
    public static final int my_icon_tip = R.color.my_icon_tip;
    public static final int primary_highlight = R.color.primary_highlight;
}
