package newsres;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class NewsDrawables {
    private NewsDrawables() {
    }

    public static final int ic_back = R.drawable.ic_back;
    public static final int selector_favorite = R.drawable.selector_favorite;
}
