package resource;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class AppStrings {
    public static final int middleware_account_abnormal_need_verify = R.string.middleware_account_abnormal_need_verify;

    public static final int middleware_give_up = R.string.middleware_give_up;

    public static final int middleware_login_again = R.string.middleware_login_again;

    public static final int middleware_notify = R.string.middleware_notify;
}
