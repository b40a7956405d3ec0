/*
 * Three drawable ids copied from the supery R class; each is an int resource id.
 */
package res;

import cn.belnorex.supery.R;

public final class IconIds {
    public static final int icBack = R.drawable.icBack;
    public static final int icEmptyHistory = R.drawable.icEmptyHistory;
    public static final int icEmptyResult = R.drawable.icEmptyResult;
}
