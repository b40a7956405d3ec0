/*
 * Chart marker for cash-flow points that shows the report description, a growth rate and one value
 * whose label depends on the category. The category is stored by setData and read by
 * refreshContent, so setData must run before the first highlight. getOffset places the box
 * centered above the point.
 */
package cn.belnorex.stock.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.res.StringIds;
import app.res.ViewIds;

import cn.belnorex.data.network.zeropocket.response.stock.CashFlowResponseItem;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class CashFlowMarkerView extends MarkerView {
    public MPPointF offset;
    public List<CashFlowResponseItem> items;
    public String category, placeholder = "--";
    public TextView titleView, valueView, growthView;

    public CashFlowMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        titleView = findViewById(ViewIds.markerTitle);
        valueView = findViewById(ViewIds.markerFirstValue);
        growthView = findViewById(ViewIds.markerSecondValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be a CashFlowResponseItem, or the cast throws.
        CashFlowResponseItem item = (CashFlowResponseItem) e.getData();

        titleView.setText(item.getReportDesc());
        // The growth rate is printed as given, followed by "%"; an empty or null rate shows "--".
        String growth = TextUtils.isEmpty(item.getGrowthRate())
                ? placeholder
                : item.getGrowthRate() + "%";
        growthView.setText(getContext().getString(StringIds.growthRateLabel) + "：" + growth);

        // The value is the report value joined directly to the unit, for example "3.2" and "B"
        // give "3.2B"; an empty value shows "--".
        String value = TextUtils.isEmpty(item.getReportValue())
                ? placeholder
                :  item.getReportValue() + item.getUnit();
        // A switch on a null String throws NullPointerException. A category other than "1", "2" or
        // "3" sets no text, so valueView keeps whatever text it had before.
        switch (category) {
            case "1":
                valueView.setText(getContext().getString(StringIds.cashFlowFirstLabel) + "：" + value);
                break;
            case "2":
                valueView.setText(getContext().getString(StringIds.cashFlowSecondLabel) + "：" + value);
                break;
            case "3":
                valueView.setText(getContext().getString(StringIds.cashFlowThirdLabel) + "：" + value);
                break;
        }

        super.refreshContent(e, highlight);
    }

    // Centers the marker horizontally above the highlighted point.
    @Override
    public MPPointF getOffset() {
        // Computed once from the first measured size and then reused, for example (-100, -80) for
        // a 200×80 view.
        if (offset == null) offset = new MPPointF(-(getWidth() / 2), -getHeight());
        return offset;
    }

    /**
     * The category chooses the value label in refreshContent and is expected as the strings "1" to
     * "3".
     */
    public void setData(String category, List<CashFlowResponseItem> items) {
        this.items = items;
        this.category = category;
    }
}
