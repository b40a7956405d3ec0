package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.drawable of the same name. */
public final class IntRes {

    private IntRes() {
    }

    public static final int account_lock_icon = R.drawable.account_lock_icon;
    public static final int open_acct_success_icon = R.drawable.open_acct_success_icon;
    public static final int statusTitleIcon = R.drawable.statusTitleIcon;
}
