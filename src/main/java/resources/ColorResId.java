package resources;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class ColorResId {
    public static final int backButton = R.color.backButton;
}
