package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ViewIds {
    public static final int indexChangeAmount = R.id.indexChangeAmount;

    public static final int indexChangeRatio = R.id.indexChangeRatio;

    public static final int indexCode = R.id.indexCode;

    public static final int indexName = R.id.indexName;

    public static final int shareCancel = R.id.shareCancel;

    public static final int shareChannelList = R.id.shareChannelList;

    public static final int shareClose = R.id.shareClose;

    public static final int shareDialogContent = R.id.shareDialogContent;

    public static final int shareItemIcon = R.id.shareItemIcon;

    public static final int shareItemTitle = R.id.shareItemTitle;

    public static final int sharePreview = R.id.sharePreview;

    public static final int shareScrollView = R.id.shareScrollView;
}
