/*
 * Shows up to three market index tiles from one layout, fills them with quote data, colours them
 * by change, and opens an index detail screen when one is tapped. The constructor collects the
 * three tile views in layout order. setSecurityEntities binds the entities to the tiles by
 * position through bindIndexItem. bindIndexItem runs applyChangeColor before it stores the new
 * change value, so the tile's previous value is still there to compare against. highlightIndex
 * recolours only the tile names to mark one position as selected.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.common.AppUtils;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.http.model.market.MarketQuotesResp;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.ui.market.IndexStockActivity;
import com.zenbedex.widget.ExchangeIndexItem;

import java.util.ArrayList;
import java.util.List;

public class ExchangeIndexContainer extends RelativeLayout {
    private Context context;
    /**
     * The three tiles in layout order; position i of an entity list is bound to indexItems.get(i).
     */
    private List<ExchangeIndexItem> indexItems;

    public ExchangeIndexContainer(Context context) {
        this(context, null);
    }

    public ExchangeIndexContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.exchangeindex_container, this);
        indexItems = new ArrayList<>();
        indexItems.add((ExchangeIndexItem) findViewById(R.id.exchangeIndex_container_first));
        indexItems.add((ExchangeIndexItem) findViewById(R.id.exchangeIndex_container_second));
        indexItems.add((ExchangeIndexItem) findViewById(R.id.exchangeIndex_container_third));
    }

    /**
     * The active position gets the master name colour and the other two the minor colour; for
     * example, 1 makes only the second tile's name master-coloured. Values above 2 return at once,
     * and negative values match no branch, so the names keep their current colours.
     */
    public void highlightIndex(int activeIndex) {
        //选中项名称用主色，其余用次色
        if (activeIndex > 2) return;

        if (activeIndex == 0) {
            indexItems.get(0).setIndexNameColor(context.getResources().getColor(R.color.st_text_master_common_white));
            indexItems.get(1).setIndexNameColor(context.getResources().getColor(R.color.st_text_minor_common_white));
            indexItems.get(2).setIndexNameColor(context.getResources().getColor(R.color.st_text_minor_common_white));
        } else if (activeIndex == 1) {
            indexItems.get(0).setIndexNameColor(context.getResources().getColor(R.color.st_text_minor_common_white));
            indexItems.get(1).setIndexNameColor(context.getResources().getColor(R.color.st_text_master_common_white));
            indexItems.get(2).setIndexNameColor(context.getResources().getColor(R.color.st_text_minor_common_white));
        } else if (activeIndex == 2) {
            indexItems.get(0).setIndexNameColor(context.getResources().getColor(R.color.st_text_minor_common_white));
            indexItems.get(1).setIndexNameColor(context.getResources().getColor(R.color.st_text_minor_common_white));
            indexItems.get(2).setIndexNameColor(context.getResources().getColor(R.color.st_text_master_common_white));
        }
    }

    /**
     * Picks a highlight colour from the direction of change between the value shown on the tile
     * and newValue. If newValue is null, equal to the old text, or the old text is the def_value
     * placeholder, getHighlightColor(0) is used. Otherwise both strings must parse as floats; for
     * example, old "1.5" and new "2.0" give a positive compareTo and so getHighlightColor with a
     * positive argument.
     */
    private void applyChangeColor(ExchangeIndexItem exchangeIndexItem, String newValue) {
        int defaultTextColor = AppConfig.getInstance().getHighlightColor(0);
        if (newValue != null) {
            String oldValue = exchangeIndexItem.getIndexFloat();
            // A tile still showing the placeholder has no earlier number to compare with, so its
            // first real value never counts as a rise or fall.
            boolean isInitState = oldValue.equals(AppUtils.getString(R.string.def_value));
            if (!oldValue.equals(newValue) && !isInitState) {
                Float oldValueNum = Float.valueOf(oldValue);
                Float newValueNum = Float.valueOf(newValue);
                int compareResult = newValueNum.compareTo(oldValueNum);
                //按新旧值的变化方向取高亮颜色
                defaultTextColor = AppConfig.getInstance().getHighlightColor(compareResult);
            }
        }
        exchangeIndexItem.highlight(defaultTextColor);
    }

    /**
     * The value colour follows the sign of float_val against zero; for example, "-3.2" compares
     * below 0.00f and gives getChangeColor with a negative argument. The placeholder keeps
     * getChangeColor(0). float_val must be non-null, and numeric unless it is the placeholder.
     */
    private void bindIndexItem(ExchangeIndexItem exchangeIndexItem, String name, String value, String float_val, String change_val) {
        int valueColor = AppConfig.getInstance().getChangeColor(0);
        boolean hasInit = !float_val.equals(AppUtils.getString(R.string.def_value));
        if (hasInit) {
            Float percentF = Float.valueOf(float_val);
            int compare = percentF.compareTo(0.00f);
            valueColor = AppConfig.getInstance().getChangeColor(compare);
        }

        // Must run before setIndexFloat: applyChangeColor reads the old value from the tile, and
        // storing the new value first would make it compare the value with itself.
        applyChangeColor(exchangeIndexItem, float_val);
        exchangeIndexItem.setIndexName(name);
        exchangeIndexItem.setIndexValue(value);
        exchangeIndexItem.setIndexFloat(float_val);
        exchangeIndexItem.setIndexChangeRate(change_val);
        exchangeIndexItem.setIndexValueColor(valueColor);
    }

    /**
     * Entities fill the tiles from the first; fewer than three leave the remaining tiles as they
     * were, and a fourth would call get(3) on the three-element list and throw.
     */
    public void setSecurityEntities(List<MarketQuotesResp.IndexItem> securityEntities) {
        int i = 0;
        for (final MarketQuotesResp.IndexItem entity : securityEntities) {
            ExchangeIndexItem indexItem = indexItems.get(i++);
            bindIndexItem(indexItem, entity.getSecuAbbr(), entity.getLastPrice(), entity.getChangeValue(), entity.getChangeRatio());
            // Only the first bind attaches a listener. The lambda keeps the entity from that first
            // call, so later binds update the tile's text but not where a tap leads.
            if (!indexItem.hasOnClickListeners())
                indexItem.setOnClickListener(v -> {
                    Analytics.trackEvent(getContext(), "V2_T3_03_001");
                    Intent intent = new Intent(context, IndexStockActivity.class);
                    // Code, type and market of the tapped entity travel to IndexStockActivity as
                    // the "stock_param" extra.
                    SecurityBasicInfo securityBasicInfo = SecurityBasicInfo.newBuilder()
                            .securityCode(entity.getSctyId())
                            .securityType(entity.stockType)
                            .marketCode(entity.getExchangeId())
                            .build();
                    intent.putExtra("stock_param", securityBasicInfo);
                    context.startActivity(intent);
                });
        }
    }
}
