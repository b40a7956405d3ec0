package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class DimenRes {
    public static final int iwox_ui_dp_56 = R.dimen.iwox_ui_dp_56;
}
