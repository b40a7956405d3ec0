package com.jalravex.chart.res;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the market part; each points at the resource of the same name
 * (generated from the names its callers use).
 */
public final class ChartIds {
    public static final int animView = R.id.animView;
}
