package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorRes {
    public static final int linkColor = R.color.linkColor;
}
