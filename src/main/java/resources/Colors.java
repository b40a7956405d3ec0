package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class Colors {
    public static final int chart_border = R.color.chart_border;

    public static final int chart_label_text = R.color.chart_label_text;

    public static final int chart_line = R.color.chart_line;

    public static final int chart_zero_line = R.color.chart_zero_line;

    public static final int divider = R.color.divider;

    public static final int volumeAmount = R.color.volumeAmount;
}
