package res;

import cn.belnorex.supery.R;

/** Placeholders of the market screens, one per R.drawable of the same name. */
public final class DrawableIds2 {

    private DrawableIds2() {
    }

    public static final int bannerPlaceholder = R.drawable.bannerPlaceholder;
    public static final int refreshIcon = R.drawable.refreshIcon;
}
