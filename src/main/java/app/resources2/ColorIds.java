package app.resources2;

import cn.belnorex.supery.R;

/** Theme colors, one per R.color of the same name. */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
}
