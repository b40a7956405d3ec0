package res.strings;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class ColorRes2 {
    private ColorRes2() {
    }

    public static final int app_common_brand_color = R.color.app_common_brand_color;
    public static final int refreshBackground = R.color.refreshBackground;
    public static final int refreshColor = R.color.refreshColor;
    public static final int refreshIndicator = R.color.refreshIndicator;
    public static final int refreshScheme = R.color.refreshScheme;
    public static final int widget_circle_white = R.color.widget_circle_white;
}
