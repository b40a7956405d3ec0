/*
 * Chart marker for core-index points. refreshContent fills a title and a growth line, then a value
 * line whose label and source field depend on the category given to setData. Categories "1", "5",
 * "8" and "9" read the report value. Categories "3", "4", "6" and "7" read the value description.
 * In both cases the unit is appended to the text. Any other category, including "2", leaves the
 * value line unchanged. getOffset centers the box above the point.
 */
package cn.belnorex.stock.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.res.StringIds;
import app.res.ViewIds;

import cn.belnorex.data.network.zeropocket.response.stock.CoreIndexResponseItem;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class CoreIndexMarkerView extends MarkerView {
    public MPPointF offset;
    public List<CoreIndexResponseItem> items;
    public String category, placeholder = "--";
    public TextView titleView, valueView, growthView;

    public CoreIndexMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        titleView = findViewById(ViewIds.markerTitle);
        valueView = findViewById(ViewIds.markerFirstValue);
        growthView = findViewById(ViewIds.markerSecondValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be a CoreIndexResponseItem, or the cast throws.
        CoreIndexResponseItem item = (CoreIndexResponseItem) e.getData();

        titleView.setText(item.getReportDesc());
        // An empty or null growth rate shows "--"; otherwise "%" follows it.
        String growth = TextUtils.isEmpty(item.getGrowthRate())
                ? placeholder
                : item.getGrowthRate() + "%";
        growthView.setText(getContext().getString(StringIds.growthRateLabel) + "：" + growth);

        // setData must run first, because switching on a null category throws
        // NullPointerException. An unlisted category writes nothing, so valueView keeps the text
        // from an earlier highlight.
        switch (category) {
            case "1": {
                // Report-value categories: for example "12.4" with unit "B" shows as "12.4B", and
                // an empty value shows "--".
                String value = TextUtils.isEmpty(item.getReportValue())
                        ? placeholder
                        :  item.getReportValue() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexFirstLabel) + "：" + value);
                break;
            }
            case "3": {
                // Value-description categories read getValueDesc rather than getReportValue, but
                // append the unit the same way.
                String value = TextUtils.isEmpty(item.getValueDesc())
                        ? placeholder
                        :  item.getValueDesc() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexThirdLabel) + "：" + value);
                break;
            }
            case "4": {
                String value = TextUtils.isEmpty(item.getValueDesc())
                        ? placeholder
                        :  item.getValueDesc() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexFourthLabel) + "：" + value);
                break;
            }
            case "5": {
                String value = TextUtils.isEmpty(item.getReportValue())
                        ? placeholder
                        :  item.getReportValue() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexFifthLabel) + "：" + value);
                break;
            }
            case "6": {
                String value = TextUtils.isEmpty(item.getValueDesc())
                        ? placeholder
                        :  item.getValueDesc() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexSixthLabel) + "：" + value);
                break;
            }
            case "7": {
                String value = TextUtils.isEmpty(item.getValueDesc())
                        ? placeholder
                        :  item.getValueDesc() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexSeventhLabel) + "：" + value);
                break;
            }
            case "8": {
                String value = TextUtils.isEmpty(item.getReportValue())
                        ? placeholder
                        :  item.getReportValue() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexEighthLabel) + "：" + value);
                break;
            }
            case "9": {
                String value = TextUtils.isEmpty(item.getReportValue())
                        ? placeholder
                        :  item.getReportValue() + item.getUnit();
                valueView.setText(getContext().getString(StringIds.coreIndexNinthLabel) + "：" + value);
                break;
            }
        }

        super.refreshContent(e, highlight);
    }

    // Centers the marker horizontally above the highlighted point.
    @Override
    public MPPointF getOffset() {
        // Cached after the first call, so later size changes do not move the box; a 200×80 view
        // gives (-100, -80).
        if (offset == null) offset = new MPPointF(-(getWidth() / 2), -getHeight());
        return offset;
    }

    /**
     * The category string, "1" to "9", selects the label and field used in refreshContent.
     */
    public void setData(String category, List<CoreIndexResponseItem> items) {
        this.items = items;
        this.category = category;
    }
}
