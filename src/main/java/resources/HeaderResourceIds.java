package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class HeaderResourceIds {
    public static final int weekdays = R.array.weekdays;
}
