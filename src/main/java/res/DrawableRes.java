package res;

import cn.belnorex.supery.R;

/** Resource ids read by the search part; each points at the app's R. */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int backIcon = R.drawable.backIcon;
}
