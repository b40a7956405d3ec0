package res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class DrawableResR {
    private DrawableResR() {
    }

    public static final int week_news_indicator_top_d = R.drawable.week_news_indicator_top_d;
}
