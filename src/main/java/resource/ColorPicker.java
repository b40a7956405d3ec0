package resource;

import cn.belnorex.supery.R;

/** Toolbar and bottom-bar icons of the crypto detail screen, one per R.drawable of the same name. */
public final class ColorPicker {

    private ColorPicker() {
    }

    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_search = R.drawable.ic_search;
    public static final int ic_share = R.drawable.ic_share;
    public static final int stk_add_n = R.drawable.stk_add_n;
}
