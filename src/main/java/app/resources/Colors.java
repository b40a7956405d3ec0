package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Colors {
    public static final int colorGreen = R.color.colorGreen;

    public static final int colorTextPlaceholder = R.color.colorTextPlaceholder;

    public static final int colorTextPrimary = R.color.colorTextPrimary;

    public static final int colorTrack = R.color.colorTrack;
}
