package news;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class NewsViewIds {
    private NewsViewIds() {
    }

    public static final int ctNewsDetail = R.id.ctNewsDetail;
    public static final int failedLoadingEmptyLayout = R.id.failedLoadingEmptyLayout;
    public static final int flStockInfoContainer = R.id.flStockInfoContainer;
    public static final int scrollView = R.id.scrollView;
    public static final int tvContent = R.id.tvContent;
    public static final int tvLink = R.id.tvLink;
    public static final int tvSource = R.id.tvSource;
    public static final int tvTime = R.id.tvTime;
    public static final int tvTitle = R.id.tvTitle;
    public static final int virtualStatusBar = R.id.virtualStatusBar;
}
