package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorRes2 {
    public static final int DIVIDER_COLOR = R.color.DIVIDER_COLOR;
}
