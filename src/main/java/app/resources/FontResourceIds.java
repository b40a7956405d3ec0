package app.resources;

import cn.belnorex.supery.R;

/**
 * Font resource ids of the app's text faces; each points at the font of the same name.
 */
public final class FontResourceIds {
    public static final int font_regular = R.font.font_regular;

    public static final int font_medium = R.font.font_medium;

    public static final int font_bold = R.font.font_bold;

    public static final int font_semi_bold = R.font.font_semi_bold;

    private FontResourceIds() {
    }
}
