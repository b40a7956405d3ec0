/*
 * Holds two text colour ids copied from the supery R class.
 */
package quoteresources;

import cn.belnorex.supery.R;

public final class ColorIds {
    public static final int app_skin_text_color_c = R.color.app_skin_text_color_c;
    public static final int app_skin_text_color_d = R.color.app_skin_text_color_d;
}
