package res;

import cn.belnorex.supery.R;

/**
 * Style resource ids read by the market screens; each points at the resource of the same name.
 */
public final class StyleIds {
    public static final int change_text_default = R.style.change_text_default;
    public static final int menuText = R.style.menuText;

    private StyleIds() {
    }
}
