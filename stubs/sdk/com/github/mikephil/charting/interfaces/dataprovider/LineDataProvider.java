// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// a chart that holds line data.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

public interface LineDataProvider {
    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency dependency);

    Transformer getTransformer(YAxis.AxisDependency axis);
}
