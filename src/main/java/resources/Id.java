package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.id of the same name. */
public final class Id {

    private Id() {
    }

    public static final int custom_toolbar = R.id.custom_toolbar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int tv_upgrade_time = R.id.tv_upgrade_time;
}
