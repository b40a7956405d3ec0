package text;

import cn.belnorex.middleware.R;

/**
 * Strings read by the stock news lists; each points at the string of the same name.
 */
public final class TextResources {
    public static final int detailPageTitle = R.string.detailPageTitle;

    public static final int emptyHint = R.string.emptyHint;

    public static final int newsPageTitle = R.string.newsPageTitle;
}
