package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Strings {
    public static final int rankEmpty = R.string.rankEmpty;

    public static final int rankPosition = R.string.rankPosition;
}
