/*
 * Axis label formatter that prints a value with two decimals, rounded half up, followed by a
 * percent sign. The value is not scaled, so 0.5 prints as 0.50%.
 */
package chart.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class PercentFormatter extends ValueFormatter {
    public DecimalFormat format;

    public PercentFormatter() {
        super();
        format = new DecimalFormat("####0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return format.format(value) + "%";
    }
}
