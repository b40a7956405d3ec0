package rankres;

import cn.belnorex.supery.R;

/** Colours of the rank lists' pull-to-refresh spinner, one per R.color of the same name. */
public final class SwipeColors {

    private SwipeColors() {
    }

    public static final int scheme = R.color.scheme;
    public static final int progressBackground = R.color.progressBackground;
}
