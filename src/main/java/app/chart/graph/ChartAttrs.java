package app.chart.graph;

/**
 * Styleable of the K-line view: the icon its drag and maximize bitmaps are decoded from.
 */
public final class ChartAttrs {
    private ChartAttrs() {
    }

    public static final int[] ATTRS = R.styleable.KLineView;
    public static final int ICON_RES = R.styleable.KLineView_iconRes;
}
