package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class ColorRes2 {
    public static final int chartLine = R.color.chartLine;
    public static final int statusBackground = R.color.statusBackground;
}
