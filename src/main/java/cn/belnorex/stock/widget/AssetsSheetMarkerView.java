/*
 * Chart marker that fills its text views from the AssetsSheetResponseItem attached to the
 * highlighted entry. It shows the report description as the title, then total assets and total
 * debts with the item's unit, then the asset-debt ratio with "%". Any empty value shows the
 * placeholder instead. getOffset places the marker box centered above the point.
 */
package cn.belnorex.stock.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.res.StringIds;
import app.res.ViewIds;

import cn.belnorex.data.network.zeropocket.response.stock.AssetsSheetResponseItem;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class AssetsSheetMarkerView extends MarkerView {
    public MPPointF offset;
    public List<AssetsSheetResponseItem> items;
    public String placeholder = "--";
    public TextView titleView, totalAssetsView, totalDebtsView, assetDebtRatioView;

    public AssetsSheetMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        titleView = findViewById(ViewIds.markerTitle);
        totalAssetsView = findViewById(ViewIds.markerFirstValue);
        totalDebtsView = findViewById(ViewIds.markerSecondValue);
        assetDebtRatioView = findViewById(ViewIds.markerThirdValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's data must be an AssetsSheetResponseItem: any other type makes the cast throw
        // ClassCastException, and null data fails on the next line.
        AssetsSheetResponseItem item = (AssetsSheetResponseItem) e.getData();

        titleView.setText(item.getReportDesc());

        // The raw string is joined to the unit with no spacing or formatting, so "120.5" with unit
        // "B" shows as "120.5B"; null or "" shows "--".
        String value = TextUtils.isEmpty(item.getTotalAssets())
                ? placeholder
                : item.getTotalAssets() + item.getUnit();
        totalAssetsView.setText(getContext().getString(StringIds.totalAssetsLabel) + "：" + value);

        value = TextUtils.isEmpty(item.getTotalDebts())
                ? placeholder
                : item.getTotalDebts() + item.getUnit();
        totalDebtsView.setText(getContext().getString(StringIds.totalDebtsLabel) + "：" + value);

        value = TextUtils.isEmpty(item.getAssetDebtRatio())
                ? placeholder
                : item.getAssetDebtRatio() + "%";
        assetDebtRatioView.setText(getContext().getString(StringIds.assetDebtRatioLabel) + "：" + value);

        // The superclass call comes last so that MarkerView measures and lays out the view after
        // the new text is set, and the box fits its content.
        super.refreshContent(e, highlight);
    }

    // Centers the marker horizontally above the highlighted point.
    @Override
    public MPPointF getOffset() {
        // The offset is built on the first call and cached, so it uses the size at that moment;
        // for a 200×80 view it is (-100, -80).
        if (offset == null) offset = new MPPointF(-(getWidth() / 2), -getHeight());
        return offset;
    }

    public void setF10CoreIndexVO(List<AssetsSheetResponseItem> items) {
        this.items = items;
    }
}
