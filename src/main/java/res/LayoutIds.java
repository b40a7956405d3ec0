package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutIds {
    public static final int dialogMargin = R.layout.dialog_margin;

    public static final int dialogSharePanel = R.layout.dialog_share_panel;

    public static final int indexItem = R.layout.index_item;

    public static final int itemShare = R.layout.item_share;
}
