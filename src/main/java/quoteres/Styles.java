package quoteres;

import cn.belnorex.supery.R;

/**
 * Styles read by the quote part; each points at the resource of the same name.
 */
public final class Styles {
    public static final int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;

    private Styles() {
    }
}
