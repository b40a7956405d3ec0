/*
 * Collects Android color resource IDs as int constants, some as literal numbers and some copied
 * from the generated R color class.
 */
package app.resources3;

import cn.belnorex.supery.R;

public final class MiscResourceIds {
    /**
     * Literal IDs stay fixed when R is regenerated.
     */
    public static final int MISC_a = 2131099881;
    public static final int MISC_b = 2131099969;
    public static final int MISC_c = 2131100081;
    public static final int linkTextColor = R.color.linkTextColor;
    public static final int navy = R.color.navy;
    public static final int red = R.color.red;
    public static final int selected_text_color = R.color.selected_text_color;
}
