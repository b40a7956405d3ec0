/*
 * Exposes three dimension resource IDs and three color resource IDs from the generated R class as
 * static int constants.
 */
package app.chart.graph;

public final class DimenResIds {
    public static final int subpriceTrayTextHeight = R.dimen.subprice_tray_text_height;
    public static final int subpriceTrayWidthTwoThirds = R.dimen.subprice_tray_width_two_thirds;
    public static final int subpriceTrayWidthThreeQuarters = R.dimen.subprice_tray_width_three_quarters;
    public static final int resIdA = R.color.resIdA;
    public static final int resIdB = R.color.resIdB;
    public static final int resIdC = R.color.resIdC;
}
