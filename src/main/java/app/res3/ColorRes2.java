package app.res3;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class ColorRes2 {
    public static final int secondary_gray = R.color.secondary_gray;
}
