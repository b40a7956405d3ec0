package res.styleable;

import cn.belnorex.supery.R;

/**
 * Default styles of SkinTabLayout (R holds their ids).
 */
public final class ThemeStringIds {
    /** The tab layout's default style. */
    public static final int themeDescriptionRes = R.style.Widget_Design_TabLayout;
    /** The tabs' default text appearance. */
    public static final int themeLabelRes = R.style.TextAppearance_Design_Tab;

    private ThemeStringIds() {
    }
}
