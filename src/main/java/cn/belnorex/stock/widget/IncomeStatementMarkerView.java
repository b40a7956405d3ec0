/*
 * Chart marker for income-statement points that shows a title, then net profit and turnover with
 * the item's unit, then the net profit margin. The margin is formatted through NumberFormatUtils,
 * not by appending "%". Empty fields show the placeholder. getOffset centers the box above the
 * highlighted point.
 */
package cn.belnorex.stock.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.res.StringIds;
import app.res.ViewIds;

import cn.belnorex.data.network.zeropocket.response.stock.IncomeStatementResponseItem;
import cn.belnorex.middleware.helper.NumberFormatUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class IncomeStatementMarkerView extends MarkerView {
    public MPPointF offset;
    public List<IncomeStatementResponseItem> items;
    public String placeholder = "--";
    public TextView titleView, netProfitView, turnoverView, marginView;

    public IncomeStatementMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        titleView = findViewById(ViewIds.markerTitle);
        netProfitView = findViewById(ViewIds.markerFirstValue);
        turnoverView = findViewById(ViewIds.markerSecondValue);
        marginView = findViewById(ViewIds.markerThirdValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be an IncomeStatementResponseItem, or the cast throws.
        IncomeStatementResponseItem item = (IncomeStatementResponseItem) e.getData();

        // The title is only overwritten when a description exists, so an empty one leaves the
        // previous highlight's title in place.
        if (!TextUtils.isEmpty(item.getReportDesc())) {
            titleView.setText(item.getReportDesc());
        }

        // The raw net profit is joined to the unit, for example "8.7" and "B" give "8.7B".
        String netProfit = TextUtils.isEmpty(item.getNetProfitNew())
                ? placeholder
                : item.getNetProfitNew() + item.getUnit();
        netProfitView.setText(getContext().getString(StringIds.netProfitLabel) + "：" + netProfit);

        // Turnover reads the descriptive field getTurnOverDesc, with the unit appended the same
        // way.
        String turnover = TextUtils.isEmpty(item.getTurnOverDesc())
                ? placeholder
                : item.getTurnOverDesc() + item.getUnit();
        turnoverView.setText(getContext().getString(StringIds.turnoverLabel) + "：" + turnover);

        // The margin starts as "--" and is replaced only when a margin string is present.
        String margin = placeholder;
        if(!TextUtils.isEmpty(item.getNetProfitMargin())){
            margin = NumberFormatUtils.formatPercentFromString(item.getNetProfitMargin());
        }
        marginView.setText(getContext().getString(StringIds.netProfitMarginLabel) + "：" + margin);

        super.refreshContent(e, highlight);
    }

    // Centers the marker horizontally above the highlighted point.
    @Override
    public MPPointF getOffset() {
        // Built once from the first measured width and height and then reused.
        if (offset == null) offset = new MPPointF(-(getWidth() / 2), -getHeight());
        return offset;
    }

    public void setF10CoreIndexVO(List<IncomeStatementResponseItem> items) {
        this.items = items;
    }
}
