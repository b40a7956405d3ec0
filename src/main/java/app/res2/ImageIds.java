package app.res2;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the market part; each points at the resource of the same name
 * (generated from the names its callers use).
 */
public final class ImageIds {
    public static final int ic_refresh = R.drawable.ic_refresh;
}
