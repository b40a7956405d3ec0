package messageres;

import cn.belnorex.supery.R;

/** Resource ids read by the message screens; each points at the app's R. */
public final class IdRes {
    private IdRes() {
    }

    public static final int avatar = R.id.avatar;
    public static final int centerContent = R.id.centerContent;
    public static final int centerTime = R.id.centerTime;
    public static final int centerTitle = R.id.centerTitle;
    public static final int item_not_open = R.id.item_not_open;
    public static final int listArrow = R.id.listArrow;
    public static final int listContent = R.id.listContent;
    public static final int listDivider = R.id.listDivider;
    public static final int listTime = R.id.listTime;
    public static final int listTitle = R.id.listTitle;
    public static final int ll_load_failed = R.id.common_footer_reload;
    public static final int ll_setting = R.id.ll_setting;
    public static final int networkRetryLoadBtn = R.id.reloadButton;
}
