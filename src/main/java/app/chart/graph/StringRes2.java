package app.chart.graph;

/**
 * String resource ids of the graph's number and market-tag texts; each points at the app's R.
 */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int a = R.string.a;
    public static final int b = R.string.b;
    public static final int g = R.string.g;
    public static final int h = R.string.h;
    public static final int i = R.string.i;
    public static final int j = R.string.j;
    public static final int multiLineTitle = R.string.multiLineTitle;
    public static final int threeLineTitle = R.string.threeLineTitle;
    public static final int defaultTitle = R.string.defaultTitle;
    public static final int MAIN_INDICATOR_TITLE = R.string.MAIN_INDICATOR_TITLE;
}
