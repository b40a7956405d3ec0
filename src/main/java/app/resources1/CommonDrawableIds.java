/*
 * Exposes the two checkbox state drawables under camelCase names, while the resources themselves
 * keep snake_case names.
 */
package app.resources1;

import cn.belnorex.supery.R;

/**
 * Shared drawable ids, by name.
 */
public final class CommonDrawableIds {

    public static final int checkboxSelected = R.drawable.checkbox_selected;
    public static final int checkboxUnselected = R.drawable.checkbox_unselected;
}
