package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.layout of the same name. */
public final class Layout {

    private Layout() {
    }

    public static final int dialog_aggregate_tab_sort = R.layout.dialog_aggregate_tab_sort;
    public static final int layout_mr_test = R.layout.layout_mr_test;
}
