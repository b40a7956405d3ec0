package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.color of the same name. */
public final class Colors {

    private Colors() {
    }

    public static final int linkText = R.color.linkText;
    public static final int refreshBackground = R.color.refreshBackground;
    public static final int refreshIndicator = R.color.refreshIndicator;
    public static final int stateBackground = R.color.stateBackground;
}
