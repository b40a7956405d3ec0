package resource;

import cn.belnorex.middleware.R;

/**
 * Strings read by the stock news lists; each points at the string of the same name.
 */
public final class StringResources {
    public static final int loadFailedTip = R.string.loadFailedTip;
}
