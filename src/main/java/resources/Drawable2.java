package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.drawable of the same name. */
public final class Drawable2 {

    private Drawable2() {
    }

    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_status_cancel = R.drawable.ic_status_cancel;
    public static final int ic_status_create = R.drawable.ic_status_create;
    public static final int ic_status_fail = R.drawable.ic_status_fail;
    public static final int ic_status_pool = R.drawable.ic_status_pool;
    public static final int ic_status_success = R.drawable.ic_status_success;
}
