package app.chart.res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class ResColor {
    private ResColor() {
    }

    public static final int a = R.color.a;
    public static final int corner = R.color.corner;
    public static final int f = R.color.f;
    public static final int g = R.color.g;
    public static final int refresh_background = R.color.refresh_background;
    public static final int refresh_color = R.color.refresh_color;
    public static final int refresh_scheme = R.color.refresh_scheme;
    public static final int search_empty_background = R.color.search_empty_background;
    public static final int spec_color = R.color.spec_color;
    public static final int stateViewBackground = R.color.stateViewBackground;
}
