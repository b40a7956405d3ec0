package labels;

import cn.belnorex.supery.R;

/** Labels of the crypto detail screens, one per R.string of the same name. */
public final class ChangePctLabels {

    private ChangePctLabels() {
    }

    public static final int newsDetailTitle = R.string.newsDetailTitle;
    public static final int newsEmptyHint = R.string.newsEmptyHint;
}
