package newsres;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class NewsColors {
    private NewsColors() {
    }

    public static final int news_link_color = R.color.news_link_color;
}
