/*
 * Exposes a single layout resource ID from R as a constant.
 */
package app.chart.graph;

public final class SingleResId {
    public static final int resId = R.layout.graphview_base_a;
}
