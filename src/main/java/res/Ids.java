package res;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the passport and mine screens; each points at the resource of its name.
 */
public final class Ids {
    public static final int retry = R.id.reloadButton;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_error = R.id.tv_error;
}
