package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.drawable of the same name. */
public final class Drawables {

    private Drawables() {
    }

    public static final int arrowPositionHidden = R.drawable.arrowPositionHidden;
    public static final int arrowPositionShown = R.drawable.arrowPositionShown;
    public static final int today_minute_dropdown = R.drawable.today_minute_dropdown;
}
