/*
 * Shows one stock's intraday capital flow: a six-segment ring of outflow and inflow ratios split
 * by big, middle and small orders, a bar graph of the three net flows, and text rows with totals,
 * percentages, trade date and currency. Construction inflates the layout, caches the ring, bar
 * graph and empty view, fixes the ring's color order from the market color convention and fills
 * placeholders. setData then either switches to the empty state or runs updateRainbow, feeds the
 * bar graph and fills the detail texts. updateRainbow indexes rainbowColors, so applyLegendColors
 * must have run first, which the constructor ensures.
 */
package cn.belnorex.stock.information.capital;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import cn.belnorex.base.utils.DateUtils;
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse;
import cn.belnorex.logger.Logs;
import cn.belnorex.middleware.helper.AssetUtils;
import cn.belnorex.middleware.helper.NumberFormatUtils;
import cn.belnorex.middleware.manager.StockColorHelper;
import cn.belnorex.middleware.widget.chart.view.BarGraph;
import cn.belnorex.middleware.widget.chart.view.RainbowRing;
import cn.belnorex.stock.helper.StockDetailHelper2;
import cn.belnorex.utils.android.TextViewUtils;

import app.res.ColorIds;
import app.res.ViewIds;
import res.LayoutIds;
import res.StringIds;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.flowchart.BarFlowTriple;

/**
 * 今日资金流向
 */
public class TodayCapitalFlowLayout extends LinearLayout {

    public RainbowRing rainbowRing;
    public BarGraph barGraph;
    public TextView emptyView;
    /**
     * Six colors in the same order as the ring segments built in updateRainbow: big, middle and
     * small outflow, then small, middle and big inflow.
     */
    public int[] rainbowColors;
    /**
     * Formats a fraction as a whole percent, so a ratio of 0.256 is multiplied by 100 and rounded
     * to "26%".
     */
    public DecimalFormat percentFormat = new DecimalFormat("0%");

    public TodayCapitalFlowLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The return type is inferred from the assignment target, so callers get a TextView subtype
     * without writing a cast.
     */
    public final <T extends TextView> T findTextView(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * Each pair holds the Red-named color first and the Green-named color second. The market
     * convention decides which one the outflow and inflow sides use.
     */
    public final void applyLegendColors(Context context) {
        Pair<Integer, Integer> bigColors = new Pair<>(ContextCompat.getColor(context, ColorIds.colorCapitalBigRed),
                ContextCompat.getColor(context, ColorIds.colorCapitalBigGreen));
        Pair<Integer, Integer> middleColors = new Pair<>(ContextCompat.getColor(context, ColorIds.colorCapitalMiddleRed),
                ContextCompat.getColor(context, ColorIds.colorCapitalMiddleGreen));
        Pair<Integer, Integer> smallColors = new Pair<>(ContextCompat.getColor(context, ColorIds.colorCapitalSmallRed),
                ContextCompat.getColor(context, ColorIds.colorCapitalSmallGreen));
        boolean greenUpRedDown = StockColorHelper.isGreenUpRedDown();
        if (greenUpRedDown) {
            // Under green-up/red-down, the three outflow segments take the red members and the
            // three inflow segments take the green ones. The else branch swaps them.
            rainbowColors = new int[]{bigColors.first, middleColors.first, smallColors.first,
                    smallColors.second, middleColors.second, bigColors.second};
        } else {
            rainbowColors = new int[]{bigColors.second, middleColors.second, smallColors.second,
                    smallColors.first, middleColors.first, bigColors.first};
        }
        // The legend swatches take the other member of each pair. Under green-up/red-down, the
        // three Flow views get green and the three InFlow views get red, and the reverse applies
        // otherwise.
        findViewById(ViewIds.maxFlowView).setBackgroundColor(greenUpRedDown ? bigColors.second : bigColors.first);
        findViewById(ViewIds.middleFlowView).setBackgroundColor(greenUpRedDown ? middleColors.second : middleColors.first);
        findViewById(ViewIds.smallFlowView).setBackgroundColor(greenUpRedDown ? smallColors.second : smallColors.first);
        findViewById(ViewIds.maxInFlowView).setBackgroundColor(greenUpRedDown ? bigColors.first : bigColors.second);
        findViewById(ViewIds.middleInFlowView).setBackgroundColor(greenUpRedDown ? middleColors.first : middleColors.second);
        findViewById(ViewIds.smallInFlowView).setBackgroundColor(greenUpRedDown ? smallColors.first : smallColors.second);
    }

    /**
     * Runs once from the constructor. The views must be inflated before any lookup, and
     * applyLegendColors must run before any updateRainbow call reads rainbowColors.
     */
    public final void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, LayoutIds.layout_today_capital_flow, this);

        rainbowRing = findViewById(ViewIds.rainbow_ring);
        barGraph = findViewById(ViewIds.bar_graph);
        emptyView = findTextView(ViewIds.emptyView);
        // getWidth() is still 0 until the first layout pass, so the ring's minimum width is set
        // from a layout callback.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this body run once, not on every later layout.
                TodayCapitalFlowLayout.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For a 1000 px wide layout the ring gets a 450 px minimum. The second argument
                // converts 24 dp to pixels, for example 72 px at density 3.
                float minWidth = getWidth() * 0.45f;
                rainbowRing.setMinWidth(minWidth, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            }
        });
        // Each bar's value label is drawn with one fixed decimal place through NumberFormatUtils.
        barGraph.setOnDrawDataLabelListener((canvas, value, x, y, paint)
                -> canvas.drawText(NumberFormatUtils.formatFixedPlaces(Double.valueOf(value), 1, true), x, y, paint));
        applyLegendColors(context);
        resetPlaceholder();

        setHintDialog(context);
        TextViewUtils.setBoldTypeface(findTextView(ViewIds.tv_capitalFlowTitle));
    }

    /**
     * Shows "--" as the date and HKD as the currency until real data arrives. The empty branch of
     * setData calls it again.
     */
    public final void resetPlaceholder() {
        String lastMarketTime = String.format(getContext().getString(StringIds.capital_flow_date_format), "--");
        String dateContentDescription = String.format(getContext().getString(StringIds.capital_flow_currency_format), "HKD");

        TextView marketTimeView = findTextView(ViewIds.tv_market_time);
        marketTimeView.setText(lastMarketTime);

        TextView tvDateDescription = findTextView(ViewIds.tv_dateDescription);
        tvDateDescription.setText(dateContentDescription);
    }

    private void setHintDialog(Context context) {
        // Tapping the capital flow title row opens the tip dialog with argument 0.
        findViewById(ViewIds.ll_moneyFlowText).setOnClickListener(v -> StockDetailHelper2.showOrderTipDialog(0, context));
    }

    /**
     * Reached only from setData after its null and empty-trade-time check, so data and its trade
     * time are present here.
     */
    private void setMoneyFlowDetail(MoneyInfoResponse.Data.MoneyFlow data) {
        Logs.e("TodayCapitalFlowLayout set money flow detail, data is not null = %s",
                data != null);

        String marketTime = "--";
        // The trade time is parsed as a long and normalized to yyyy-MM-dd. If a ParseException
        // occurs, the "--" placeholder stays.
        if (!TextUtils.isEmpty(data.getTradeTime())) {
            try {
                marketTime = DateUtils.normalizeDateString(Long.parseLong(data.getTradeTime()), "yyyy-MM-dd");
            } catch (ParseException e) {
                // 格式化失败时保留占位符
            }
        }
        String lastMarketTime = String.format(getContext().getString(StringIds.capital_flow_date_format), marketTime);
        // The currency code comes from the market derived from the asset id, instead of the HKD
        // placeholder.
        String dateContentDescription = String.format(getContext().getString(StringIds.capital_flow_currency_format),
                AssetUtils.getCurrencyCode(AssetUtils.getMarketFromAssetId(data.getAssetId())));

        TextView marketTimeView = findTextView(ViewIds.tv_market_time);
        marketTimeView.setText(lastMarketTime);

        TextView tvDateDescription = findTextView(ViewIds.tv_dateDescription);
        tvDateDescription.setText(dateContentDescription);

        TextView maxInFlowText = findViewById(ViewIds.tv_maxInFlow);
        TextView maxOutFlowText = findViewById(ViewIds.tv_maxOutFlow);
        maxInFlowText.setText(NumberFormatUtils.formatFixedPlaces(data.getTotalInflow(), 1, true));
        // Total inflow is drawn in the fall color and total outflow in the rise color.
        maxInFlowText.setTextColor(StockColorHelper.getFallColor(getContext()));
        maxOutFlowText.setText(NumberFormatUtils.formatFixedPlaces(data.getTotalOutflow(), 1, true));
        maxOutFlowText.setTextColor(StockColorHelper.getRiseColor(getContext()));

        findTextView(ViewIds.tv_maxInFlowPercent).setText(percentFormat.format(data.getTotalInflowRatio()));
        findTextView(ViewIds.tv_maxOutFlowPercent).setText(percentFormat.format(data.getTotalOutflowRatio()));

        findTextView(ViewIds.tv_maxInPercent).setText(percentFormat.format(data.getBigInflowRatio()));
        findTextView(ViewIds.tv_middleInPercent).setText(percentFormat.format(data.getMiddleInflowRatio()));
        findTextView(ViewIds.tv_smallInPercent).setText(percentFormat.format(data.getSmallInflowRatio()));

        findTextView(ViewIds.tv_maxOutPercent).setText(percentFormat.format(data.getBigOutflowRatio()));
        findTextView(ViewIds.tv_middleOutPercent).setText(percentFormat.format(data.getMiddleOutflowRatio()));
        findTextView(ViewIds.tv_smallOutPercent).setText(percentFormat.format(data.getSmallOutflowRatio()));
    }

    /**
     * Builds six ring segments clockwise from -90 degrees, which is 12 o'clock on the Android
     * canvas. Each segment sweeps its ratio times 360. With ratios 0.2, 0.1, 0.2, 0.2, 0.1, 0.2,
     * the sweeps are 72, 36, 72, 72, 36, 72 and the starts are -90, -18, 18, 90, 162, 198. The
     * ring closes only if the ratios sum to 1.
     */
    public final void updateRainbow(MoneyInfoResponse.Data.MoneyFlow data) {
        Logs.e("TodayCapitalFlowLayout update rainbow data, data is not null = %s",
                data != null);

        List<Float> percents = new ArrayList<>();
        percents.add((float) data.getBigOutflowRatio());
        percents.add((float) data.getMiddleOutflowRatio());
        percents.add((float) data.getSmallOutflowRatio());
        percents.add((float) data.getSmallInflowRatio());
        percents.add((float) data.getMiddleInflowRatio());
        percents.add((float) data.getBigInflowRatio());

        int percentCount = percents.size();

        List<RainbowRing.RingSegment> segments = new ArrayList<>();
        float startAngle = -90;
        for (int i = 0; i < percentCount; i++) {
            float sweepAngle = percents.get(i) * 360f;
            // Segment i takes rainbowColors[i], so the percents list and the color array must both
            // keep six entries in the same order.
            segments.add(new RainbowRing.RingSegment(startAngle, sweepAngle, rainbowColors[i]));
            startAngle += sweepAngle;
        }

        String label = getContext().getString(StringIds.net_inflow);
        // Example: inflow 120.5 and outflow 100.0 give 20.5, shown as "+20.5" under the net inflow
        // label.
        double value = data.getTotalInflow() - data.getTotalOutflow(); // 资金净流动=资金流入总额-资金流出总额
        String diff = NumberFormatUtils.formatFixedPlaces(value, 1, true);

        // The sign of the comparison drives both the text color resource and the label choice.
        // Equal totals keep the net inflow label with no plus sign.
        int netFlowDiff = Double.compare(data.getTotalInflow(), data.getTotalOutflow());
        int diffColorRes = StockColorHelper.getChangeTextColorResAlt(getContext(), netFlowDiff);

        if (netFlowDiff < 0) {
            label = getContext().getString(StringIds.net_outflow);
        } else if (netFlowDiff > 0) {
            diff = "+" + diff;
        }

        rainbowRing.setData(new RainbowRing.RingData(label, diff, diffColorRes, segments));
    }

    /**
     * Data that is null or has an empty trade time gives the empty state: the ring, bar graph and
     * net flow bar row are hidden, the empty view is shown and the placeholders are restored.
     */
    public void setData(MoneyInfoResponse.Data.MoneyFlow data) {
        Logs.e("TodayCapitalFlowLayout set data, data is not null = %s", data != null);

        if (data == null || TextUtils.isEmpty(data.getTradeTime())) {
            rainbowRing.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            barGraph.setVisibility(GONE);
            findViewById(ViewIds.ll_netFlowBar).setVisibility(GONE);
            resetPlaceholder();
            return;
        } else {
            rainbowRing.setVisibility(VISIBLE);
            emptyView.setVisibility(GONE);
        }

        updateRainbow(data);

        if (!TextUtils.isEmpty(data.getTradeTime())) {
            barGraph.setVisibility(VISIBLE);
            findViewById(ViewIds.ll_netFlowBar).setVisibility(VISIBLE);
            // The bar graph gets the color convention flag and the big, middle and small net
            // flows, in that order.
            barGraph.setDataFromSource(StockColorHelper.isGreenUpRedDown(),
                    new BarFlowTriple(data.getBigNetFlow(), data.getMiddleNetFlow(), data.getSmallNetFlow()));
            setMoneyFlowDetail(data);
        } else {
            barGraph.setVisibility(GONE);
            findViewById(ViewIds.ll_netFlowBar).setVisibility(GONE);
        }
    }
}
