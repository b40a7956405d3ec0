/*
 * Re-exports the attribute styleables of the combined chart group and the tech chart view from R,
 * so code can read them through this class.
 */
package attrs;

import cn.belnorex.supery.R;

/** Styleables of the combined chart group and its sub-charts, one per R.styleable of the same name. */
public final class ChartAttrs {

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private ChartAttrs() {
    }

    /**
     * The int arrays go to obtainStyledAttributes; each index field then picks one value from the
     * TypedArray it returns.
     */
    public static final int[] CombineChartGroup = R.styleable.CombineChartGroup;
    public static final int CombineChartGroup_chartLayout = R.styleable.CombineChartGroup_chartLayout;
    public static final int CombineChartGroup_subChartLayout = R.styleable.CombineChartGroup_subChartLayout;
    public static final int CombineChartGroup_subChartSize = R.styleable.CombineChartGroup_subChartSize;
    public static final int[] TechChartView = R.styleable.TechChartView;
    public static final int TechChartView_titleViewId = R.styleable.TechChartView_titleViewId;
    public static final int TechChartView_valueViewId = R.styleable.TechChartView_valueViewId;
    public static final int TechChartView_deleteViewId = R.styleable.TechChartView_deleteViewId;
}
