package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorRes2 {
    public static final int clickMarkDefault = R.color.clickMarkDefault;

    public static final int level_default_text = R.color.level_default_text;

    public static final int loadingContainerBackground = R.color.loadingContainerBackground;

    public static final int statusBackground = R.color.statusBackground;
}
