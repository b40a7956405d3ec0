package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class TextRes {
    public static final int marketLabelAShare = R.string.marketLabelAShare;

    public static final int marketLabelDefault = R.string.marketLabelDefault;

    public static final int marketLabelHkUs = R.string.marketLabelHkUs;

    public static final int marketLabelType070102 = R.string.marketLabelType070102;
}
