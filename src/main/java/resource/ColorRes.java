package resource;

import cn.belnorex.supery.R;

/**
 * Color resource ids read by the heat map; each points at the resource of the same name.
 */
public final class ColorRes {
    public static final int d = R.color.d;
    public static final int f = R.color.f;
    public static final int h = R.color.h;

    private ColorRes() {
    }
}
