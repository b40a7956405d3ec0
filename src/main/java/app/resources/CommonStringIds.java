package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class CommonStringIds {
    public static final int defaultStockName = R.string.defaultStockName;
}
