package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.style of the same name. */
public final class Styles {

    private Styles() {
    }

    public static final int statusDefault = R.style.statusDefault;
    public static final int statusFailed = R.style.statusFailed;
    public static final int statusSuccess = R.style.statusSuccess;
}
