package networkres;

/**
 * View ids of the network resolve and tip pages (R holds their ids).
 */
public final class Ids {
    public static final int iv_back = cn.belnorex.supery.R.id.iv_back;
    public static final int tv_title = cn.belnorex.supery.R.id.tv_title;
    public static final int tv_retry = cn.belnorex.supery.R.id.tv_retry;
    public static final int lv_resolve_result = cn.belnorex.supery.R.id.lv_resolve_result;
    public static final int ll_resolve_root = cn.belnorex.supery.R.id.ll_resolve_root;
    public static final int tv_item_name = cn.belnorex.supery.R.id.tv_item_name;
    public static final int tv_item_value = cn.belnorex.supery.R.id.tv_item_value;
    public static final int tv_tip_header = cn.belnorex.supery.R.id.tv_tip_header;
    public static final int tv_tip_content = cn.belnorex.supery.R.id.tv_tip_content;
    public static final int tv_tip_hint = cn.belnorex.supery.R.id.tv_tip_hint;
    public static final int tv_tip_footer = cn.belnorex.supery.R.id.tv_tip_footer;
    public static final int ll_tip_root = cn.belnorex.supery.R.id.ll_tip_root;

    private Ids() {
    }
}
