package res;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class SkinColor {
    public static final int backColor = R.color.backColor;
    public static final int subTextColor = R.color.subTextColor;
}
