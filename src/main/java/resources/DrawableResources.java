package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class DrawableResources {
    public static final int ALERT_BACKGROUND = R.drawable.ALERT_BACKGROUND;

    public static final int SHARE = R.drawable.SHARE;

    public static final int STAR_CHECKED = R.drawable.STAR_CHECKED;

    public static final int STAR_UNCHECKED = R.drawable.STAR_UNCHECKED;

    public static final int foldStateIcon = R.drawable.foldStateIcon;
}
