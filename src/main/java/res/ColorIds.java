/*
 * Copies colour ids from the middleware R class, in name order. quoteresources.ColorIds shares
 * this simple name but reads the supery R, so check the import.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorIds {
    /**
     * This is an id, not an ARGB colour. Resolve it with ContextCompat.getColor before use, or the
     * id's own bits are drawn as a colour.
     */
    public static final int chartAccent = R.color.chartAccent;

    public static final int chartAxisText = R.color.chartAxisText;

    public static final int chartBarBackground = R.color.chartBarBackground;

    public static final int chartHighlight = R.color.chartHighlight;

    public static final int chartLabelText = R.color.chartLabelText;

    public static final int chartSelectedText = R.color.chartSelectedText;

    public static final int defaultIndicatorColor = R.color.defaultIndicatorColor;

    public static final int defaultPointerColor = R.color.defaultPointerColor;

    public static final int defaultTextColor = R.color.defaultTextColor;

    /**
     * Five numbered colours with no array over them, so the caller must map a level number to a
     * field itself.
     */
    public static final int rainbowLevel1 = R.color.rainbowLevel1;

    public static final int rainbowLevel2 = R.color.rainbowLevel2;

    public static final int rainbowLevel3 = R.color.rainbowLevel3;

    public static final int rainbowLevel4 = R.color.rainbowLevel4;

    public static final int rainbowLevel5 = R.color.rainbowLevel5;
}
