package chartres;

import cn.belnorex.supery.R;

/** Styleable of the chart view, one per R.styleable of the same name. */
public final class ChartAttrs {

    private ChartAttrs() {
    }

    public static final int[] BaseChartView = R.styleable.BaseChartView;
    public static final int BaseChartView_maxSize = R.styleable.BaseChartView_maxSize;
    public static final int BaseChartView_minSize = R.styleable.BaseChartView_minSize;
    public static final int BaseChartView_csysViewId = R.styleable.BaseChartView_csysViewId;
}
