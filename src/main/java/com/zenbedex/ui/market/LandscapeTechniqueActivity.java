/*
 * A landscape, full-screen chart and quote header for one security. It builds a ChartView once,
 * registers with EventCenter, and applies the MarketDataReceiver callbacks (stock detail, tab
 * time-share data, K-line data, empty-data refresh), each posted to the UI thread. A tab index
 * from the intent maps to a graph type (0→-1, 1→-2, 2→0, 3→1, 4→2), and finishWithResult maps it
 * back into the result extra. Close, back and double-click on the chart all leave through
 * finishWithResult, which also unregisters from EventCenter. Chart listeners ask ChartPresenter
 * for more or different data.
 */
package com.zenbedex.ui.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.ErrorHandler;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.contract.market.MarketDataReceiver;
import com.zenbedex.core.EventCenter;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.ChartPresenter;
import com.zenbedex.presenter.market.MarketDataObserver;
import com.zenbedex.graph.data.GraphDataConverter;
import com.zenbedex.graph.entity.KLineEntity;
import com.zenbedex.graph.entity.TimesEntity;
import com.zenbedex.graph.layout.ChartView;
import com.zenbedex.http.action.Data;
import com.zenbedex.http.model.market.RankItemResp;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.StockDefaultDetailResp;
import com.zenbedex.http.model.market.StockDetailResp;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.ui.TechniqueMarkActivity;
import com.zenbedex.util.ScreenshotUtil;
import com.zenbedex.widget.ShareDialog;

import io.reactivex.c.g;

import java.util.List;

/**
 * basicInfo must be set before the presenter and chart are built, because both are constructed
 * with it.
 */
public class LandscapeTechniqueActivity extends BaseActivity implements MarketDataReceiver {
    private SecurityBasicInfo basicInfo;
    /**
     * Holds the latest detail from onStockDetailLoaded, and the min/max listener passes it to
     * TechniqueMarkActivity. It stays null until the first detail arrives.
     */
    private StockDetailResp stockDetail;
    private ChartView chartView;
    private ChartPresenter chartPresenter;
    private FrameLayout chartContainer;
    /**
     * Both flags are set once in initViews and passed to GraphDataConverter.toTimesEntities.
     * hasAfterHours is true only for a US market code.
     */
    private boolean isSpecialMarket;
    private boolean hasAfterHours;

    private TextView stockNameView;
    private TextView stockCodeView;
    private TextView priceView;
    private TextView changeValueView;
    private TextView changeRatioView;
    private TextView timeView;
    private TextView currencyView;
    private TextView openView;
    private TextView highestView;
    private TextView turnoverView;
    private TextView prevCloseView;
    private TextView lowestView;
    private TextView amountView;

    /**
     * graphIndex is a tab position from 0 to 4, which getChartView turns into a graph type through
     * toGraphType.
     */
    public static Intent createIntent(Activity activity, SecurityBasicInfo basicInfo, int graphIndex) {
        Intent intent = new Intent(activity, LandscapeTechniqueActivity.class);
        intent.putExtra("securityBasicInfo", basicInfo);
        intent.putExtra("graphIndex", graphIndex);
        return intent;
    }

    /**
     * Example: tab 3 gives type 1. An index outside 0–4 leaves the initial 0, which is the same as
     * tab 2. Types -1 and -2 are the ones onGraphTabDataLoaded treats as one-day and five-day
     * time-share lists.
     */
    private int toGraphType(int tabIndex) {
        int type = 0;
        switch (tabIndex) {
            case 0:
                type = -1;
                break;
            case 1:
                type = -2;
                break;
            case 2:
                type = 0;
                break;
            case 3:
                type = 1;
                break;
            case 4:
                type = 2;
                break;
        }
        return type;
    }

    /**
     * Both lines are 12dp. The top line is in the label colour, and the newline plus the bottom
     * line are in the value colour. It is used for the day and time of the quote.
     */
    private CharSequence buildTwoLineSpan(String top, String bottom) {
        String totalValue = top + "\n" + bottom;
        SpannableString valueSs = new SpannableString(totalValue);
        int labelColor = ContextCompat.getColor(this, R.color.half_white);
        int valueColor = ContextCompat.getColor(this, R.color.bg_common_stock_hint_white);
        valueSs.setSpan(new ForegroundColorSpan(labelColor), 0, top.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        valueSs.setSpan(new AbsoluteSizeSpan(12, true), 0, top.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        valueSs.setSpan(new ForegroundColorSpan(valueColor), top.length(), totalValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        valueSs.setSpan(new AbsoluteSizeSpan(12, true), top.length(), totalValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return valueSs;
    }

    /**
     * When the name wraps onto two or more lines, it is re-set at 10sp. The size is never set
     * back, so later names keep the smaller text.
     */
    private void shrinkIfWrapped(TextView nameView) {
        if (nameView.getLineCount() >= 2) {
            String originalString = nameView.getText().toString();
            nameView.setTextSize(10);
            nameView.setText(originalString);
        }
    }

    /**
     * The label, passed with a trailing space, is drawn in white_color_40 and the value in the
     * given colour.
     */
    private void setColoredPair(TextView textView, String label, String value, int valueColor) {
        String dateStr = label + value;
        SpannableString spannableString = new SpannableString(dateStr);
        int blueColor = ContextCompat.getColor(this, R.color.white_color_40);
        spannableString.setSpan(new ForegroundColorSpan(blueColor), 0, label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(valueColor), label.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private int getColorForChange(int changeType) {
        // 2 has no rise/fall colour and is shown gray
        if (changeType == 2) {
            return ContextCompat.getColor(this, R.color.st_text_gray);
        }
        // fillQuoteFields passes Float.compare results (-1, 0, 1) or 2, and onStockDetailLoaded
        // passes the price's ct.
        return AppConfig.getInstance().getChangeColor(changeType);
    }

    /**
     * Keeps the text before the last "(". For example, "ABC(HK)" becomes "ABC". An empty name, a
     * name with no "(", or one that starts with "(" gives " --- ".
     */
    private String stripSuffix(String name) {
        if (TextUtils.isEmpty(name)) {
            return " --- ";
        }
        int index = name.lastIndexOf("(");
        if (index > 0) {
            return name.substring(0, index);
        } else {
            return " --- ";
        }
    }

    /**
     * Every colour starts at 2 (gray) and is computed only when the price has an empty security
     * state, so getPrice() must be non-null. For example, with prev close 10.0, high 10.5, low 9.8
     * and open 10.0, high gets 1, low gets -1 and open gets 0. A missing high, low or open falls
     * back to prev close and compares as 0.
     */
    private void fillQuoteFields(StockDetailResp detail) {
        if (detail == null) return;
        int openColor = 2;
        int lowColor = 2;
        int highColor = 2;
        int volumeColor = 2;

        if (TextUtils.isEmpty(detail.getPrice().getSecuState())) {
            float prevClosePrice = NumberUtils.parseFloat(detail.getPrevClosePrice());
            float highPrice = NumberUtils.parseFloatOrDefault(detail.getHighPrice(), prevClosePrice);
            float lowPrice = NumberUtils.parseFloatOrDefault(detail.getLowPrice(), prevClosePrice);
            float openPrice = NumberUtils.parseFloatOrDefault(detail.getOpenPrice(), prevClosePrice);
            // Volume, prev close and amount use colour 0 during normal trading and gray otherwise.
            volumeColor = 0;
            highColor = Float.compare(highPrice, prevClosePrice);
            lowColor = Float.compare(lowPrice, prevClosePrice);
            openColor = Float.compare(openPrice, prevClosePrice);
        }

        setColoredPair(openView, AppUtils.getString(R.string.jinkai) + " ", detail.getOpenPrice(), getColorForChange(openColor));
        setColoredPair(highestView, AppUtils.getString(R.string.highest) + " ", detail.getHighPrice(), getColorForChange(highColor));
        setColoredPair(turnoverView, AppUtils.getString(R.string.turnover) + " ", detail.getVolume(), getColorForChange(volumeColor));
        setColoredPair(prevCloseView, AppUtils.getString(R.string.prec) + " ", detail.getPrevClosePrice(), getColorForChange(volumeColor));
        setColoredPair(lowestView, AppUtils.getString(R.string.lowest) + " ", detail.getLowPrice(), getColorForChange(lowColor));
        setColoredPair(amountView, AppUtils.getString(R.string.deilamount) + " ", detail.getAmount(), getColorForChange(volumeColor));
    }

    /**
     * Created on the first call and reused after that. initViews adds it to the container before
     * registering for events.
     */
    private ChartView getChartView() {
        if (chartView == null) {
            chartView = new ChartView(this, basicInfo);
            GridView gridView = (GridView) findViewById(R.id.graphDetailView);
            chartView.setGraphDetailView(gridView);
            chartView.setExtendedSessions(ConditionUtils.hasPreMarket(basicInfo.marketCode), ConditionUtils.hasPostMarket(basicInfo.marketCode));
            chartView.setDoubleClickListener(v -> finishWithResult());
            chartView.setRightReceiver(right -> {
                RDLog.i("no cache so request data for right = " + right);
                // Requests K-line data for the new right only when no start date is set yet.
                if (TextUtils.isEmpty(chartView.getStartDate())) {
                    int candleRight = chartView.getCandleRight();
                    chartPresenter.requestKLineData(chartView.getCurrentGraphType(), candleRight);
                }
            });
            chartView.setOverLoadingListener(receiver -> {
                // The type, right and start date are captured before the asynchronous request, so
                // the reply is appended to the series that was asked for.
                String startDate = chartView.getStartDate();
                int candleRight = chartView.getCandleRight();
                int pullDataType = chartView.getCurrentGraphType();
                chartPresenter.loadMoreKLineData(pullDataType, candleRight, startDate).a(io.reactivex.a.b.a.a())
                        .c((g<Data<List<KLineEntity>>>) listData -> {
                            if (listData.isSuccess()) {
                                chartView.appendKLineData(pullDataType, candleRight, listData.entity);
                            } else {
                                ErrorHandler.handle(listData.code);
                            }
                            // Loading is ended on both success and failure codes, so the chart and
                            // the receiver are not left waiting.
                            chartView.finishLoadMore();
                            receiver.onLoadFinished();
                        });
            });
            chartView.setMinMaxListener(minMax -> {
                TechniqueMarkActivity.start(getActivity(), minMax, basicInfo, stockDetail, chartView.getCurrentData());
            });
            chartView.setOnItemClickListener((listener, index) -> {
                chartPresenter.requestGraphData(chartView.getCurrentGraphType(), chartView.getStartDate(), chartView.getCandleRight());
            });
            // The initial tab comes from the launch intent, with 0 (one-day) as the default.
            chartView.setCheckedType(toGraphType(getIntent().getIntExtra("graphIndex", 0)));
            // Volume is turned off for index securities.
            chartView.setVolumeEnabled(!GraphDataConverter.isIndexType(basicInfo.getSecurityType()));
        }
        return chartView;
    }

    /**
     * Unregisters first, then turns the current graph type back into a tab index for the caller.
     * For example, type 1 gives index 3, and an unknown type gives 0.
     */
    private void finishWithResult() {
        EventCenter.getInstance().unregister(this);
        int graphType = chartView.getCurrentGraphType();
        int graphIndex = 0;
        switch (graphType) {
            case -1:
                graphIndex = 0;
                break;
            case -2:
                graphIndex = 1;
                break;
            case 0:
                graphIndex = 2;
                break;
            case 1:
                graphIndex = 3;
                break;
            case 2:
                graphIndex = 4;
                break;
        }
        setResult(RESULT_OK, new Intent().putExtra("graphIndex", graphIndex));
        finish();
    }

    /**
     * Realtime refresh needs all three: the activity in the foreground, an eligible account, and
     * an HK market code.
     */
    private boolean canShowRealtime() {
        return isForeground() && AccountManager.getInstance().isHkOrMarginEligible()
                && ConditionUtils.isHkMarket(basicInfo.marketCode);
    }

    /**
     * Only shows empty data for the type that is on screen, so a refresh for another tab does not
     * clear it. An open field with no text means no quote has been shown yet.
     */
    @Override
    public void onGraphRefresh(int graphType, int timeStamp) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chartView.getCurrentGraphType() == graphType) {
                    chartView.showEmptyData(graphType, timeStamp);
                }
                if (TextUtils.isEmpty(openView.getText())) {// 空数据时用0补全
                    StockDefaultDetailResp detail = new StockDefaultDetailResp(false, 0);
                    fillQuoteFields(detail);
                }
            }
        });
    }

    @Override
    public void onGraphDataLoaded(int graphType, int timeStamp, List<KLineEntity> kLineEntities) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chartView.setKLineData(graphType, timeStamp, kLineEntities);
            }
        });
    }

    @Override
    public void onStockDetailLoaded(StockDetailResp detail) {
        // A null detail is dropped before anything is posted to the UI thread.
        if (detail == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stockDetail = detail;
                stockNameView.setText(stripSuffix(detail.getTitle()));
                stockCodeView.setText(detail.getStockCode());
                // One colour, from the price's ct, is used for price, currency, change value and
                // change ratio.
                int color = getColorForChange(detail.getPrice().ct);
                priceView.setTextColor(color);
                currencyView.setTextColor(color);
                priceView.setText(detail.getPrice().getLastPrice());
                currencyView.setText(detail.getPrice().getCurrency());
                // Runs after the name has been set, so the line count checked is for the current
                // text.
                shrinkIfWrapped(stockNameView);
                changeValueView.setText(detail.getPrice().getChangeValue());
                changeValueView.setTextColor(color);
                changeRatioView.setText(detail.getPrice().getChangeRatio());
                changeRatioView.setTextColor(color);
                timeView.setText(buildTwoLineSpan(detail.getDateDay(), detail.getDateTime()));
                fillQuoteFields(detail);
            }
        });
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_landscape_technique);
        // The order matters: basicInfo first, then the presenter and market flags, the header
        // views, and the chart, whose listeners use chartPresenter. Registering with EventCenter
        // comes last, so callbacks find every field set.
        basicInfo = (SecurityBasicInfo) getIntent().getSerializableExtra("securityBasicInfo");
        chartPresenter = new ChartPresenter(this, basicInfo);
        isSpecialMarket = GraphDataConverter.isSpecialMarket(basicInfo);
        hasAfterHours = ConditionUtils.isUsMarket(basicInfo.marketCode);

        stockNameView = (TextView) findViewById(R.id.stockName);
        stockCodeView = (TextView) findViewById(R.id.stockCode);
        currencyView = (TextView) findViewById(R.id.moneyType);
        priceView = (TextView) findViewById(R.id.price);
        changeValueView = (TextView) findViewById(R.id.changeValue);
        changeRatioView = (TextView) findViewById(R.id.changeRatio);
        timeView = (TextView) findViewById(R.id.time);
        findViewById(R.id.close).setOnClickListener(v -> finishWithResult());
        findViewById(R.id.share).setOnClickListener(v -> {
            Bitmap bitmap = ScreenshotUtil.capture(getActivity());
            new ShareDialog(getActivity(), bitmap).show();
        });

        openView = (TextView) findViewById(R.id.openItem);
        highestView = (TextView) findViewById(R.id.highestItem);
        turnoverView = (TextView) findViewById(R.id.dealLiangItem);
        prevCloseView = (TextView) findViewById(R.id.closeItem);
        lowestView = (TextView) findViewById(R.id.lowestItem);
        amountView = (TextView) findViewById(R.id.dealEItem);

        chartContainer = (FrameLayout) findViewById(R.id.frameLayout);
        chartContainer.addView(getChartView());
        EventCenter.getInstance().register((MarketDataObserver) this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chartView.refresh();
    }

    /**
     * finishWithResult sets the result before super runs, so the caller receives graphIndex.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * The market status is always pushed to the chart. Graph data is reloaded only when the
     * trading state for this market has changed and realtime display is allowed.
     */
    @Override
    public void onMarketStateChanged(boolean isTrading12, boolean isTrading24, boolean isAfterMarket) {
        chartView.setMarketStatus(EventCenter.getInstance().getMarketStatus(basicInfo.marketCode));
        if (ConditionUtils.isTradingStateChanged(basicInfo.marketCode, isTrading12, isTrading24, isAfterMarket)) {
            if (canShowRealtime()) {
                chartPresenter.refreshGraphData(chartView.getCurrentGraphType());
            }
        }
    }

    /**
     * Data for a tab other than the one on screen is thrown away. After the lists are set, the
     * security state decides the overlay. An upcoming listing shows the state and list date.
     * Suspended but not halted returns and keeps the previous overlay. Halted with no data for the
     * tab greys the chart and shows the state. Every other case, including halted with data,
     * clears the grey and the text.
     */
    @Override
    public void onGraphTabDataLoaded(StockDetailResp detail) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int currentShowType = chartView.getCurrentGraphType();
                int dataType = toGraphType(detail.getCurrentGraphTabIndex());
                if (dataType != currentShowType) {
                    RDLog.i("throw away  times graph dataType=" + dataType + ", currentShowType=" + currentShowType);
                    return;
                }
                // Only the two time-share types get list data here, and other types go straight to
                // the state handling.
                switch (dataType) {
                    case -1:
                        List<TimesEntity> timesEntityList = GraphDataConverter.toTimesEntities(detail.getGraphTabData(), isSpecialMarket, hasAfterHours);
                        chartView.setOneGraphDataList(timesEntityList);
                        break;
                    case -2:
                        List<TimesEntity> fiveEntityList = GraphDataConverter.toTimesEntities(detail.getGraphTabData(), isSpecialMarket, hasAfterHours);
                        chartView.setFiveGraphDataList(fiveEntityList);
                        break;
                }
                RankItemResp item = detail.getPrice();
                if (item != null) {
                    if (ConditionUtils.isUpcomingListing(item.getSecuState())) {
                        String text = item.getSecuState() + "\n" + detail.getListDate();
                        chartView.setStateText(dataType, text);
                        return;
                    }
                    if (ConditionUtils.isSuspended(item.getSecuState())) {
                        if (!ConditionUtils.isHalted(item.getSecuState())) {
                            return;
                        }
                        if (!chartView.hasData(dataType)) {
                            chartView.setGrayData(true);
                            chartView.setStateText(dataType, item.getSecuState());
                            return;
                        }
                    }
                }
                chartView.setGrayData(false);
                chartView.setStateText(dataType, "");
            }
        });
    }
}
