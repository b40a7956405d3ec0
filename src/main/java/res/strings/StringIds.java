package res.strings;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class StringIds {
    private StringIds() {
    }

    public static final int dialogTitleRes = R.style.dialogTitleRes;
}
