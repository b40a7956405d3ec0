package commonres;

import cn.belnorex.supery.R;

/**
 * String ids shared by the pages; each points at the string of the same name.
 */
public final class CommonStringIds {
    public static final int openAccountPageTitle = R.string.openAccountPageTitle;

    private CommonStringIds() {
    }
}
