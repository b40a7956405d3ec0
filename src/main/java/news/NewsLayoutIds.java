package news;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class NewsLayoutIds {
    private NewsLayoutIds() {
    }

    public static final int newsActivityNewsDetail = R.layout.news_activity_news_detail;
}
