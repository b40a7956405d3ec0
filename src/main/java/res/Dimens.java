package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.dimen of the same name. */
public final class Dimens {

    private Dimens() {
    }

    public static final int popupOffset = R.dimen.popupOffset;
}
