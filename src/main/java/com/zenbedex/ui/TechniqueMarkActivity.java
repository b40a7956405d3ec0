/*
 * Shows a landscape K-line chart with technical marks beside a price summary for one security. The
 * start method puts the mode and the security's basic info into the intent, and stores the detail
 * response and K-line list in static fields just before launching. initView reads those values,
 * builds the chart and wires the close and share buttons. onResume binds the cached detail into
 * the header and the six detail rows. A relevant market-state change makes the presenter reload
 * from index 0, but only while canShowMarks holds. Closing by button or back returns RESULT_OK
 * with graphIndex 0, and finish then clears both static fields.
 */
package com.zenbedex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.view.market.MarketDataReceiver;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.utils.NumberUtils;
import com.zenbedex.common.utils.ConditionUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.ChartPresenter;
import com.zenbedex.graph.entity.KLineEntity;
import com.zenbedex.graph.layout.TechniqueChartLayout;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.StockDetailResp;
import com.zenbedex.util.ScreenshotUtil;
import com.zenbedex.widget.ShareDialog;
import com.zenbedex.config.AppConfig;

import java.util.List;

/**
 * Landscape screen showing the K-line chart with technical marks, together
 * with the stock's price summary (last price, change, time, open/high/low,
 * previous close, volume and amount).
 *
 * The caller's detail data and K-line list are handed over through two
 * static fields ([#cachedDetail], [#cachedKLines]), which are cleared in
 * [#finish].
 */
public class TechniqueMarkActivity extends BaseActivity implements MarketDataReceiver {

    /**
     * The two static fields are shared between start and the new instance: start writes them
     * before startActivity, initView and onResume read them, and finish nulls them, so one
     * screen's data does not outlive it.
     */
    private static List<KLineEntity> cachedKLines;  private static StockDetailResp cachedDetail;  private ChartPresenter presenter;  private SecurityBasicInfo securityInfo;  private TechniqueChartLayout chartView;  private TextView stockNameView;  private TextView stockCodeView;  private TextView priceView;  private TextView changeValueView;  private TextView changeRatioView;  private TextView timeView;  private TextView moneyTypeView;  private TextView openView;  private TextView highestView;  private TextView turnoverView;  private TextView prevCloseView;  private TextView lowestView;  private TextView amountView;

    @Override
    public void onKLineRangeChanged(final int noOfShares, final int lotSize) {
    }

    @Override
    public void onKLineLoaded(final int last, final int dragIndex, final List<KLineEntity> kLineEntityList) {
    }

    @Override
    public void onStockDetail(StockDetailResp stockDetailResp) {
        // onResume passes the cached detail here, and it can be null, so nothing is bound in that
        // case.
        if (stockDetailResp == null) {
            return;
        }
        // The view updates are posted to the main thread, so this method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stockNameView.setText(extractTitle(stockDetailResp.getTitle()));
                stockCodeView.setText(stockDetailResp.getStockCode());
                // The price's ct value chooses one colour that is shared by the price, currency,
                // change value and change ratio; a value of 2 gives gray.
                int color = colorForMode(stockDetailResp.getPrice().ct.intValue());
                priceView.setTextColor(color);
                moneyTypeView.setTextColor(color);
                priceView.setText(stockDetailResp.getPrice().getLastPrice());
                moneyTypeView.setText(stockDetailResp.getPrice().getCurrency());
                changeValueView.setText(stockDetailResp.getPrice().getChangeValue());
                changeValueView.setTextColor(color);
                changeRatioView.setText(stockDetailResp.getPrice().getChangeRatio());
                changeRatioView.setTextColor(color);
                timeView.setText(buildTwoLineText(stockDetailResp.getDateDay(), stockDetailResp.getDateTime()));
                // The six detail rows are rebound inside the same UI runnable, so every call
                // refreshes both the header and the rows.
                bindDetailItems(stockDetailResp);
            }
        });
    }

    @Override
    public void onMarketStateChanged(boolean z, boolean z2, boolean z3) {
        // A reload needs both conditions: the change must matter for this security's market, and
        // the screen must be allowed to show marks. securityInfo is set in initView, so it must
        // already exist here.
        if (ConditionUtils.isMarketStateChanged(securityInfo.marketCode, z, z2, z3) && canShowMarks()) {
            presenter.reload(0);
        }
    }

    @Override
    public void onStockDetailUpdated(StockDetailResp stockDetailResp) {
    }

    @Override
    public void initView() {
        // Reads the extra written by start under the same key. The presenter is built from it, so
        // it must be read before the presenter is created.
        securityInfo = (SecurityBasicInfo) getIntent().getSerializableExtra(INTENT_EXTRA_STOCK_DETAIL);
        presenter = new ChartPresenter(this, securityInfo);
        setContentView(R.layout.activity_technique_mark_landscape);
        stockNameView = (TextView) findViewById(R.id.stockName);
        // getLineCount is only meaningful after layout, so the wrap check waits for the first
        // layout pass. The listener then removes itself so that the shrink runs once.
        stockNameView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                stockNameView.removeOnLayoutChangeListener(this);
                shrinkIfWrapped(stockNameView);
            }
        });
        stockCodeView = (TextView) findViewById(R.id.stockCode);
        moneyTypeView = (TextView) findViewById(R.id.moneyType);
        priceView = (TextView) findViewById(R.id.price);
        changeValueView = (TextView) findViewById(R.id.changeValue);
        changeRatioView = (TextView) findViewById(R.id.changeRatio);
        timeView = (TextView) findViewById(R.id.time);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWithResult();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the current activity as a bitmap and hands it to the share dialog.
                Bitmap screenshot = ScreenshotUtil.capture(getActivity());
                ShareDialog shareDialog = new ShareDialog(getActivity(), screenshot);
                shareDialog.show();
            }
        });
        // Falls back to mode 1 when the caller gave no mode.
        int mode = getIntent().getIntExtra(EXTRA_MODE, 1);

        // The list comes from the static field set by start, not from the intent.
        List<KLineEntity> klines = TechniqueMarkActivity.cachedKLines;
        openView = (TextView) findViewById(R.id.openItem);
        highestView = (TextView) findViewById(R.id.highestItem);
        turnoverView = (TextView) findViewById(R.id.dealLiangItem);
        prevCloseView = (TextView) findViewById(R.id.closeItem);
        lowestView = (TextView) findViewById(R.id.lowestItem);
        amountView = (TextView) findViewById(R.id.dealEItem);
        FrameLayout frame = (FrameLayout) findViewById(R.id.frameLayout);
        // The chart is created in code and receives the security info before its data, then goes
        // into the frame from the layout.
        chartView = new TechniqueChartLayout(getActivity());
        chartView.setSecurityInfo(securityInfo);
        chartView.setData(mode, klines);
        frame.addView(chartView);
    }

    @Override
    public void finish() {
        // The static references are dropped after the activity finishes, so a later start must set
        // them again.
        super.finish();
        TechniqueMarkActivity.cachedDetail = null;
        TechniqueMarkActivity.cachedKLines = null;
    }

    /**
     * Refreshes the chart whenever a started activity returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chartView.refresh();
    }

    @Override
    public void onBackPressed() {
        // closeWithResult sets the result and calls finish before the default back handling runs.
        closeWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached detail is read again on every resume. After finish it is null, and then both
        // calls below return without binding anything.
        StockDetailResp stockDetailResp = TechniqueMarkActivity.cachedDetail;
        bindDetailItems(stockDetailResp);
        onStockDetail(stockDetailResp);
    }

    /**
     * Mode 2 is a gray sentinel. Any other value, such as a compare sign from bindDetailItems or
     * the price's ct, is passed to AppConfig for its change colour.
     */
    private int colorForMode(int mode) {
        if (mode == 2) {
            return ContextCompat.getColor(this, R.color.st_text_gray);
        }
        return AppConfig.getInstance().getChangeColor(mode);
    }

    /**
     * Builds "line1\nline2" with both parts at 12dp (the true flag means dip units) and a
     * different colour for each. line1 must be non-null because its length sets the split. For
     * example, if line1 has 5 characters, [0,5) gets the first colour and [5,end), including the
     * newline, gets the second.
     */
    private CharSequence buildTwoLineText(String line1, String line2) {
        String text = line1 + "\n" + line2;
        SpannableString spannableString = new SpannableString(text);

        int color1 = ContextCompat.getColor(this, R.color.half_white);
        int color2 = ContextCompat.getColor(this, R.color.bg_common_stock_hint_white);

        spannableString.setSpan(new ForegroundColorSpan(color1), 0, line1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, line1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), line1.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), line1.length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The same key is used by start to write the basic info and by initView to read it back.
     */
    private static final String INTENT_EXTRA_STOCK_DETAIL = "securityBasicInfo";

    private static final String EXTRA_MODE = "key_mode";

    /**
     * The static fields are assigned before startActivity, so the new instance finds them in
     * initView and onResume. The activity is started without a request code.
     */
    public static void start(Activity sourceActivity, int mode, SecurityBasicInfo securityBasicInfo, StockDetailResp stockDetailResp, List<KLineEntity> kLineEntityList) {
        Intent intent = new Intent(sourceActivity, TechniqueMarkActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(INTENT_EXTRA_STOCK_DETAIL, securityBasicInfo);
        TechniqueMarkActivity.cachedDetail = stockDetailResp;
        TechniqueMarkActivity.cachedKLines = kLineEntityList;
        sourceActivity.startActivity(intent);
    }

    /**
     * If the text wraps onto two or more lines, it drops to 10sp (setTextSize takes sp) and the
     * same text is set again, so it is laid out at the new size.
     */
    private void shrinkIfWrapped(TextView textView) {
        if (textView.getLineCount() >= 2) {
            String text = textView.getText().toString();
            textView.setTextSize(10.0f);
            textView.setText(text);
        }
    }

    /**
     * Shows the label prefix in a fixed muted colour and the value in valueColor. For example, a
     * prefix "Open " of length 5 is coloured [0,5), and the value colour runs from 5 to the end.
     */
    private void setTwoToneText(TextView textView, String prefix, String value, @ColorInt int valueColor) {
        SpannableString spannableString = new SpannableString(prefix + value);
        int color = ContextCompat.getColor(this, R.color.white_color_40);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(valueColor), prefix.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Keeps the text before the last "(", so "Name(123)" becomes "Name". An empty title, a title
     * with no "(", or one that starts with "(" gives " --- ".
     */
    private String extractTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return " --- ";
        }
        int lastIdx = title.lastIndexOf("(");
        if (lastIdx > 0) {
            return title.substring(0, lastIdx);
        }
        return " --- ";
    }

    private void bindDetailItems(StockDetailResp stockDetailResp) {
        if (stockDetailResp == null) {
            return;
        }
        // 2 is the gray sentinel of colorForMode. These stay gray whenever a security state string
        // is present.
        int opColor = 2;
        int highColor = 2;
        int prevCloseColor = 2;
        int lowColor = 2;
        // Only with no security state are prices compared with the previous close. A missing high,
        // low or open falls back to the previous close, so it compares equal. Example: previous
        // close 10.0 and open 10.5 give a positive sign for open, and a missing high gives 0.
        if (TextUtils.isEmpty(stockDetailResp.getPrice().getSecuState())) {
            float last = NumberUtils.parseFloat(stockDetailResp.getPrevClosePrice());
            float pctHigh = NumberUtils.parseFloatOrDefault(stockDetailResp.getHighPrice(), last);
            float pctLow = NumberUtils.parseFloatOrDefault(stockDetailResp.getLowPrice(), last);
            float pctOpen = NumberUtils.parseFloatOrDefault(stockDetailResp.getOpenPrice(), last);
            // Volume, previous close and amount all use 0 here, the equal-to-close colour, instead
            // of gray.
            prevCloseColor = 0;
            opColor = Float.compare(pctOpen, last);
            highColor = Float.compare(pctHigh, last);
            lowColor = Float.compare(pctLow, last);
        }
        setTwoToneText(openView, AppUtils.getString(R.string.jinkai) + " ", stockDetailResp.getOpenPrice(), colorForMode(opColor));
        setTwoToneText(highestView, AppUtils.getString(R.string.highest) + " ", stockDetailResp.getHighPrice(), colorForMode(highColor));
        setTwoToneText(turnoverView, AppUtils.getString(R.string.turnover) + " ", stockDetailResp.getVolume(), colorForMode(prevCloseColor));
        setTwoToneText(prevCloseView, AppUtils.getString(R.string.prec) + " ", stockDetailResp.getPrevClosePrice(), colorForMode(prevCloseColor));
        setTwoToneText(lowestView, AppUtils.getString(R.string.lowest) + " ", stockDetailResp.getLowPrice(), colorForMode(lowColor));
        setTwoToneText(amountView, AppUtils.getString(R.string.deilamount) + " ", stockDetailResp.getAmount(), colorForMode(prevCloseColor));
    }

    private void closeWithResult() {
        // The result carries graphIndex 0 for the caller. finish then also clears the static
        // fields.
        setResult(RESULT_OK, new Intent().putExtra("graphIndex", 0));
        finish();
    }

    private boolean canShowMarks() {
        // All three must hold: the screen is in the foreground, the account passes the HK stock
        // level check, and the security's market is supported.
        return isForeground() && AccountManager.getInstance().isHkStockLevelEligible() && ConditionUtils.isSupportedMarket(securityInfo.marketCode);
    }
}
