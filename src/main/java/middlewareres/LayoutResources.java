package middlewareres;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutResources {
    public static final int fet_item_warrants_statistics_tail = R.layout.fet_item_warrants_statistics_tail;

    public static final int itemview_quotation_static_text = R.layout.itemview_quotation_static_text;

    public static final int itemview_warrants_statistics = R.layout.itemview_warrants_statistics;
}
