package res;

import cn.belnorex.supery.R;

/** Styleable of the chart's x-axis view, one per R.styleable of the same name. */
public final class ChartAttrs {

    private ChartAttrs() {
    }

    public static final int[] XCsysView = R.styleable.XCsysView;
    public static final int XCsysView_textColor = R.styleable.XCsysView_textColor;
    public static final int XCsysView_textSize = R.styleable.XCsysView_textSize;
}
