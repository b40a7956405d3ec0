package res.strings;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class DrawableRes2 {
    private DrawableRes2() {
    }

    public static final int backIcon = R.drawable.backIcon;
    public static final int default_image = R.drawable.default_image;
    public static final int ic_share = R.drawable.ic_share;
    public static final int ic_vector_arrow_back = R.drawable.ic_vector_arrow_back;
    public static final int selector_favorite = R.drawable.selector_favorite;
}
