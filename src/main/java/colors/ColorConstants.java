/*
 * Re-exports string resource ids from the app's R under shared names. Each field holds the
 * R.string id with the same name, so callers must resolve it through Resources or a Context to get
 * the text. The type numbers in the names are not contiguous.
 */
package colors;

import cn.belnorex.supery.R;

/** Titles of the chart indicator types, one per R.string of the same name. */
public final class ColorConstants {

    /**
     * Private and empty: the class holds only constants and is never instantiated.
     */
    private ColorConstants() {
    }

    public static final int type17Color = R.string.type17Color;
    public static final int type18Color = R.string.type18Color;
    public static final int type190Color = R.string.type190Color;
    public static final int type0Color = R.string.type0Color;
    public static final int type1Color = R.string.type1Color;
    public static final int type2Color = R.string.type2Color;
    public static final int type3Color = R.string.type3Color;
    public static final int type4Color = R.string.type4Color;
    public static final int type5Color = R.string.type5Color;
    public static final int type6Color = R.string.type6Color;
    public static final int type7Color = R.string.type7Color;
    public static final int type8Color = R.string.type8Color;
    public static final int type11Color = R.string.type11Color;
    public static final int type13Color = R.string.type13Color;
    public static final int type14Color = R.string.type14Color;
    public static final int defaultColor = R.string.defaultColor;
}
