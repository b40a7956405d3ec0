package quoteres;

import cn.belnorex.supery.R;

/**
 * View ids read by the quote part; each points at the resource of the same name.
 */
public final class Ids {
    public static final int designBottomSheet = R.id.design_bottom_sheet;

    private Ids() {
    }
}
