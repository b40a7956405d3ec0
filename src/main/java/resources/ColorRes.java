package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorRes {
    public static final int linkColor = R.color.linkColor;
    public static final int ff5a67f6 = R.color.ff5a67f6;
    public static final int ff14151a = R.color.ff14151a;
    public static final int special_text_red = R.color.special_text_red;
}
