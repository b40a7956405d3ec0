package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorRes2 {
    public static final int DIVIDER_COLOR = R.color.DIVIDER_COLOR;
    public static final int asset_class_normal_text = R.color.asset_class_normal_text;

    public static final int asset_class_selected_text = R.color.asset_class_selected_text;

    public static final int empty_view_background = R.color.empty_view_background;

    public static final int risk_level_5_text = R.color.risk_level_5_text;

}
