package com.jalravex.chart.res;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the market part; each points at the resource of the same name
 * (generated from the names its callers use).
 */
public final class ChartLayouts {
    public static final int blingClose = R.layout.bling_close;
}
