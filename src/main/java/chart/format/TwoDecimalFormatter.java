/*
 * Axis label formatter that prints values with two decimals, rounded half up, and at least one
 * integer digit. For example, 3 prints as 3.00 and 0.5 as 0.50. The format field is public and can
 * be changed by callers.
 */
package chart.format;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class TwoDecimalFormatter extends ValueFormatter {
    public DecimalFormat format;

    public TwoDecimalFormatter() {
        super();
        format = new DecimalFormat("####0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return format.format(value);
    }
}
