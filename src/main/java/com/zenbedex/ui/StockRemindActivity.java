/*
 * Drives a price-alert form for one security with four rules: rise to a price, fall to a price,
 * daily rise percentage and daily fall percentage, each with its own switch, plus a frequency and
 * a mode. It shows security info from the launch intent, fills the form first from a locally
 * cached entry and then from the remind fetch (task 2), and keeps the quote current through a
 * stock detail request and, for eligible HK accounts, a ticker subscription. Each typed value is
 * checked against the last price or previous close and explained in a popup tip, and isDirty
 * compares the form with the loaded state to enable Save. Saving posts through RemindApi (task 1),
 * caches the posted rules under the stock mark and closes the screen.
 */
package com.zenbedex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.Settings;
import androidx.core.app.NotificationManagerCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zenbedex.AccountManager;
import com.zenbedex.PortfolioManager;
import com.zenbedex.R;
import com.zenbedex.callback.listener.RemindListener;
import com.zenbedex.callback.listener.StockListener;
import com.zenbedex.callback.listener.TickerListener;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.MarketIconHelper;
import com.zenbedex.common.prefs.SharedPrefs;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.NumberFormatUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.data.api.MarketListRequester;
import com.zenbedex.data.api.RemindApi;
import com.zenbedex.http.json.GsonHelper;
import com.zenbedex.http.model.PortfolioBean;
import com.zenbedex.http.model.market.MarketTickerResp;
import com.zenbedex.http.model.market.RemindPostBodyBuilder;
import com.zenbedex.http.model.market.RemindPriceInfo;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.StockDetailResp;
import com.zenbedex.http.model.market.StockRemindInfo;
import com.zenbedex.manager.AppConfig;
import com.zenbedex.manager.CacheManager;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.ContactHelper;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.SwitchButton;
import com.zenbedex.widget.ToastUtils;
import com.zenbedex.widget.keyboard.KeyboardEditText;
import com.zenbedex.widget.keyboard.KeyboardManager;
import com.zenbedex.widget.market.DecimalLengthFilter;
import com.zenbedex.widget.market.PricePopupTip;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;

import io.reactivex.c.g;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * RemindApi and MarketListRequester are both built with this activity as their listener, so every
 * network result, ticker push and market status arrives through the callbacks below and updates
 * the same form and price fields.
 */
public class StockRemindActivity extends BaseActivity implements RemindListener, StockListener, TickerListener {
    /**
     * Reset to false by start each time the screen is launched through it.
     */
    public static boolean reloadOnLaunch = false;

    private TextView saveButton;
    private ImageView backButton;

    private PricePopupTip pricePopupTip;
    private MessageDialog bannerDialog;
    private PullToRefreshLayout refreshLayout;
    private NotificationManagerCompat notificationManager;
    private SharedPrefs preferences;

    private View remindBanner;
    private TextView openNotifyText;
    private TextView stockNameText;
    private ImageView stockTagIcon;
    private TextView stockSymbolText;
    private TextView currentPriceText;
    private TextView changeAmountText;

    private KeyboardEditText highPriceEdit;
    private SwitchButton highPriceSwitch;
    private KeyboardEditText lowPriceEdit;
    private SwitchButton lowPriceSwitch;
    private KeyboardEditText upRateEdit;
    private SwitchButton upRateSwitch;
    private KeyboardEditText downRateEdit;
    private SwitchButton dailyDownSwitch;

    private TextView frequencyText;
    private TextView modeText;

    private View frequencyContainer;
    private View modeContainer;

    private TextView usFootRemindText;
    private TextView limitTipText;

    /**
     * Ticker keys passed to subscribeTicker; onTickerUpdate reads key 1 as the last price, key 2
     * as the previous close and key 7 as the change percentage.
     */
    private String[] mapKeys = new String[]{"1", "2", "7"};

    /**
     * Holds the on/off state last loaded from the cache or server; isDirty compares it with the
     * live highChecked, lowChecked, upRateChecked and downRateChecked flags to tell a real change
     * from the loaded state.
     */
    private boolean[] switchOn = new boolean[]{false, false, false, false};  //高，低，涨幅，跌幅

    private boolean marketOpen;

    private SecurityBasicInfo securityInfo;
    private StockDetailResp stockDetail;
    private RemindPriceInfo.RemindPriceDetailInfo remindPriceDetail;
    private StockRemindInfo remindInfo;

    private MarketListRequester stockDetailLoader;
    private RemindApi remindApi;

    /**
     * One flag per field id 0 to 3; applyInput drops the first value it receives for a field while
     * the flag is set, so text placed programmatically neither marks the field edited nor shows a
     * tip. resetFields and loadCache set all four again before the form is refilled.
     */
    private boolean[] skipFirstChange = new boolean[]{true, true, true, true};

    /**
     * Live switch states, written only by the switch listeners; submitRemind turns them into the
     * open flag 1 or 0 for each rule.
     */
    private boolean highChecked;
    private boolean lowChecked;
    private boolean upRateChecked;
    private boolean downRateChecked;

    /**
     * Saved text of each rule as loaded; isDirty treats a switched-on field whose text differs
     * from it as changed. resetFields empties it, so a rule absent from the data counts as having
     * no saved value.
     */
    private String highPriceValue = "";  //修改前的价格
    private String lowPriceValue = "";
    private String upRateValue = "";
    private String downRateValue = "";
    /**
     * stockMark is the cache key and the portfolio lookup key; stockMarkJson is captured in
     * submitRemind and written to the cache only after the save succeeds.
     */
    private String stockMark, stockMarkJson;
    private PortfolioManager portfolioManager;
    private boolean notificationsEnabled = true;

    /**
     * Both pickers are built on first tap and then reused; only their dismiss listeners are set
     * again on each tap.
     */
    private ContactHelper frequencyDialog;
    private ContactHelper modeDialog;

    //选择模式，频率缺省为1，模式缺省为0
    private int timesDraft = 1;
    /**
     * Drafts follow picker taps and are what submitRemind sends; the saved pair is what was last
     * loaded. timesDraft is 1-based (1 to 3) because frequencyNames is read at times - 1, while
     * mode indexes modeNames directly.
     */
    private int modeDraft = 0;
    private int modeSaved = 0;
    private int timesSaved = 1;

    //是否超过限制
    private boolean limitReached = false;

    /**
     * While true the switch listeners still record the checked state but return before moving
     * focus, so filling the form from cache or server does not open the keyboard.
     */
    private boolean settingFromData;//从服务端设置界面数据

    //高点、低点、涨幅、跌幅的价格是否有效
    private boolean highValid = true;
    /**
     * A price field turns false in applyInput when its value is not beyond the current price,
     * while the rate fields are only ever set true; the focus and keyboard-dismiss listeners empty
     * any field whose flag is false and switch its rule off.
     */
    private boolean lowValid = true;
    private boolean upRateValid = true;
    private boolean downRateValid = true;

    /**
     * When the last price or previous close is not numeric, applyInput skips the tip and the
     * validity update for the fields that depend on it, so the previous validity flag stays in
     * force.
     */
    private boolean prevCloseValid = true, priceValid = true;
    //用户行为，是否主动输入过
    private boolean highEdited = false, lowEdited = false, upRateEdited = false, downRateEdited = false;

    /**
     * lastPrice drives the high and low checks and prevClosePrice the percentage-to-price tips;
     * both start from the launch data and are overwritten by updatePrice and onTickerUpdate.
     */
    private float lastPrice = 0, ratePercent = 0, prevClosePrice = 0;

    /**
     * In the price fields neutralColor marks a value on the correct side of the current price and
     * riseColor marks one that is not.
     */
    private int neutralColor = AppUtils.getColor(R.color.st_text_master_common_white), riseColor = AppUtils.getColor(R.color.st_text_common_stock_red);
    /**
     * Decimal places used by formatPrice; fillStockInfo derives it from the launch price string,
     * and it stays 2 when that string has no decimal point.
     */
    private int decimalPlaces = 2;
    /**
     * init sets a minimum of two fraction digits, so formatRate output always shows two decimals.
     */
    private NumberFormat percentFormat = NumberFormat.getPercentInstance();

    /**
     * Read at times - 1, so frequency 1 shows the first entry and 3 the last.
     */
    String[] frequencyNames = new String[]{
            AppUtils.getString(R.string.only_remind_once),
            AppUtils.getString(R.string.daily_remind),
            AppUtils.getString(R.string.continuous_remind)};

    /**
     * Shown under each frequency in the picker, in the same order as frequencyNames.
     */
    String[] frequencyExplains = new String[]{
            AppUtils.getString(R.string.only_remind_once_explain),
            AppUtils.getString(R.string.daily_remind_explain),
            AppUtils.getString(R.string.continuous_remind_explain)
    };

    /**
     * Read directly by mode: fillStockInfo and clearForm default US stocks to index 0 and HK and
     * SG stocks to index 1.
     */
    String[] modeNames = new String[]{
            AppUtils.getString(R.string.silent_remind),
            AppUtils.getString(R.string.normal_remind)
    };

    /**
     * Turns a percentage move into a target price from the previous close, e.g. prevClosePrice 10
     * and 5 gives 10 * 105 / 100 = 10.50 at two decimals; the fall field passes -5 and gets 9.50.
     */
    private String formatPrice(float increasePercent) {
        return NumberFormatUtils.formatDecimal(prevClosePrice * (increasePercent + 100f) / 100f, decimalPlaces);
    }

    /**
     * Returns the distance between the entered price and lastPrice as a fraction of lastPrice,
     * always non-negative whichever side the entry is on. Example: entry 11 against last 10 gives
     * (11 - 10) / 10 = 0.1, shown as 10.00%; entry 9 gives the same 10.00%.
     */
    private String formatRate(float upPrice, float lastPrice) {
        int res = NumberUtils.compare(upPrice, lastPrice);
        float rate;
        if (res < 0) {
            rate = (lastPrice - upPrice) / lastPrice;
        } else if (res == 0) {
            rate = 0;
        } else {
            rate = (upPrice - lastPrice) / lastPrice;
        }
        return percentFormat.format(rate);
    }

    /**
     * Opens the screen with the security and the quote snapshot used by fillStockInfo; both are
     * read back from the intent in init under the same keys.
     */
    public static void start(Context context, SecurityBasicInfo stockParam, StockRemindInfo remindInfo) {
        reloadOnLaunch = false;
        Intent intent = new Intent(context, StockRemindActivity.class);
        intent.putExtra("stock_param", stockParam);
        intent.putExtra("remindInfo", remindInfo);
        context.startActivity(intent);
    }

    /**
     * Every text value this pipeline delivers, converted to a String, reaches applyInput with the
     * field id that selects its branch (0 high, 1 low, 2 rise rate, 3 fall rate), on the thread
     * handed to the step before the final subscriber.
     */
    private void watchInput(EditText editText, int id) {
        com.jakewharton.rxbinding2.b.a.a(editText).c(300L, TimeUnit.MILLISECONDS).d(Object::toString)
                .a(io.reactivex.a.b.a.a()).c((g<String>) input -> applyInput(editText, input, id));
    }

    /**
     * Validates one field value, updates the popup tip, colour and validity flag for that field,
     * then recomputes whether Save is enabled. Unparseable text still goes through
     * NumberUtils.parseFloat before the branch is chosen, so the empty check, not the parse,
     * decides whether a tip is shown.
     */
    private void applyInput(EditText editText, String input, int id) {
        int res;
        float theInput = NumberUtils.parseFloat(input);
        switch (id) {
            case 0:
                // Drops the first value after the flag is set, returning before the Save state is
                // recomputed.
                if (skipFirstChange[0]) {
                    skipFirstChange[0] = false;
                    return;
                }
                highEdited = true;
                // An emptied field hides the tip but keeps its validity flag; the focus listeners
                // later treat empty text as a reason to switch the rule off.
                if (TextUtils.isEmpty(input)) {
                    if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    break;
                }
                // Without a numeric last price there is nothing to compare against, so no tip is
                // shown and highValid keeps its previous value.
                if (!priceValid) break;
                // A high target must be above the current price: with lastPrice 10, entry 12
                // compares as less-than, shows 20.00% higher and stays valid; entry 10 shows the
                // equal-price tip and entry 8 the lower-than tip, and both make highValid false.
                res = NumberUtils.compare(lastPrice, theInput);
                if (res < 0) {
                    pricePopupTip.showTip(editText, getString(R.string.higher_than_price_percent, formatRate(theInput, lastPrice)));
                    editText.setTextColor(neutralColor);
                    highValid = true;
                } else {
                    pricePopupTip.showTip(editText, res == 0 ? getString(R.string.equal_price) : getString(R.string.lower_than_price));
                    editText.setTextColor(riseColor);
                    highValid = false;
                }
                break;

            case 1:
                if (skipFirstChange[1]) {
                    skipFirstChange[1] = false;
                    return;
                }
                lowEdited = true;
                if (TextUtils.isEmpty(input)) {
                    if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    break;
                }
                if (!priceValid) break;
                // Mirror of the high check: the low target must be below the current price, e.g.
                // lastPrice 10 with entry 9 is valid at 10.00% lower, while 10 or 11 makes
                // lowValid false.
                res = NumberUtils.compare(lastPrice, theInput);
                if (res > 0) {
                    pricePopupTip.showTip(editText, getString(R.string.lower_than_price_percent, formatRate(theInput, lastPrice)));
                    editText.setTextColor(neutralColor);
                    lowValid = true;
                } else {
                    pricePopupTip.showTip(editText, res == 0 ? getString(R.string.equal_price) : getString(R.string.higher_than_price));
                    editText.setTextColor(riseColor);
                    lowValid = false;
                }
                break;
            case 2:
                if (skipFirstChange[2]) {
                    skipFirstChange[2] = false;
                    return;
                }
                upRateEdited = true;
                if (TextUtils.isEmpty(input)) {
                    if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    break;
                }
                // Percentage fields need a numeric previous close to show their target price;
                // otherwise no tip is shown and the flag is left alone.
                if (!prevCloseValid) break;
                // A rise percentage is always accepted; the tip shows the price it implies, e.g. 5
                // on a previous close of 20 gives 21.00 at two decimals.
                pricePopupTip.showTip(editText, getString(R.string.price_to, formatPrice(theInput)));
                editText.setTextColor(neutralColor);
                upRateValid = true;
                break;
            case 3:
                if (skipFirstChange[3]) {
                    skipFirstChange[3] = false;
                    return;
                }
                downRateEdited = true;
                if (TextUtils.isEmpty(input)) {
                    if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    break;
                }
                if (!prevCloseValid) break;
                // The fall percentage is negated before conversion, so entry 5 on a previous close
                // of 20 shows 19.00 rather than a rise.
                pricePopupTip.showTip(editText, getString(R.string.price_to, formatPrice(-1 * theInput)));
                editText.setTextColor(neutralColor);
                downRateValid = true;
                break;
        }
        // Reached for every branch except the skipped first value, so each accepted keystroke
        // result refreshes the Save button.
        saveButton.setEnabled(isDirty());
    }

    /**
     * Loads one saved rule set into the form. resetFields runs first so rules absent from data
     * keep switchOn false and an empty saved value, though their edit text is left as it was. It
     * ends with Save disabled because the form now matches the saved state.
     */
    private void fillRemind(RemindPriceInfo.RemindPriceDetailInfo data) {
        resetFields();
        // Expects mode 0 or 1 and times 1 to 3; values outside these ranges index past the arrays.
        modeText.setText(modeNames[data.getMode()]);
        frequencyText.setText(frequencyNames[data.getTimes() - 1]);
        // The edit text is set after the saved value and skip flag are in place, so the resulting
        // text value is not counted as a user edit.
        if (data.getHighPrice() != null) {
            highValid = true;
            highPriceValue = data.getHighPrice().getValue();
            highPriceEdit.setText(data.getHighPrice().getValue());
            if (data.getHighPrice().getOpen() == 1) {
                switchOn[0] = true;
                highPriceSwitch.setCheckedImmediately(true);
            } else {
                switchOn[0] = false;
                highPriceSwitch.setCheckedImmediately(false);
            }
        }
        if (data.getLowPrice() != null) {
            lowValid = true;
            lowPriceValue = data.getLowPrice().getValue();
            lowPriceEdit.setText(data.getLowPrice().getValue());
            if (data.getLowPrice().getOpen() == 1) {
                switchOn[1] = true;
                lowPriceSwitch.setCheckedImmediately(true);
            } else {
                switchOn[1] = false;
                lowPriceSwitch.setCheckedImmediately(false);
            }
        }
        if (data.getUpRate() != null) {
            upRateValid = true;
            upRateValue = data.getUpRate().getValue();
            upRateEdit.setText(data.getUpRate().getValue());
            if (data.getUpRate().getOpen() == 1) {
                switchOn[2] = true;
                upRateSwitch.setCheckedImmediately(true);
            } else {
                switchOn[2] = false;
                upRateSwitch.setCheckedImmediately(false);
            }
        }

        if (data.getDownRate() != null) {
            downRateValid = true;
            downRateValue = data.getDownRate().getValue();
            downRateEdit.setText(data.getDownRate().getValue());
            if (data.getDownRate().getOpen() == 1) {
                switchOn[3] = true;
                dailyDownSwitch.setCheckedImmediately(true);
            } else {
                switchOn[3] = false;
                dailyDownSwitch.setCheckedImmediately(false);
            }
        }
        // Drafts are set equal to the saved values so a mode or frequency difference cannot make
        // the form dirty right after loading.
        modeSaved = data.getMode();
        timesSaved = data.getTimes();
        modeDraft = modeSaved;
        timesDraft = timesSaved;
        modeText.setText(modeNames[modeSaved]);
        frequencyText.setText(frequencyNames[timesSaved - 1]);
        saveButton.setEnabled(false);
    }

    /**
     * Parses the detail quote into lastPrice and prevClosePrice and records separately whether
     * each string was numeric, which gates the tips in applyInput; non-numeric strings still go
     * through parseFloat and are only guarded by the flags.
     */
    private void updatePrice(StockDetailResp stockDetail) {
        lastPrice = NumberUtils.parseFloat(stockDetail.getPrice().getLastPrice());
        prevClosePrice = NumberUtils.parseFloat(stockDetail.getPrevClosePrice());
        if (NumberUtils.isNumber(stockDetail.getPrice().getLastPrice())) {
            priceValid = true;
        } else {
            priceValid = false;
        }
        if (NumberUtils.isNumber(stockDetail.getPrevClosePrice())) {
            prevCloseValid = true;
        } else {
            prevCloseValid = false;
        }
        currentPriceText.setText(stockDetail.getPrice().getLastPrice());
        changeAmountText.setText(stockDetail.getPrice().getChangeRatio());
        // The text colour comes from the quote's change type ct, applied to both price and change
        // so they always match.
        int priceColor = AppConfig.getInstance().getChangeColor(stockDetail.getPrice().ct);
        currentPriceText.setTextColor(priceColor);
        changeAmountText.setTextColor(priceColor);
    }

    /**
     * Placeholders shown until fillStockInfo or the quote sources replace them.
     */
    private void resetPrices() {
        stockNameText.setText("--");
        stockSymbolText.setText("--");
        currentPriceText.setText("--");
        changeAmountText.setText("--");
    }

    //加载缓存设置
    @SuppressWarnings("unchecked")
    private void loadCache() {
        // The cache holds a JSON object keyed by the stock mark, as written in onSuccess after a
        // save; an empty or missing entry leaves the form untouched.
        String json = CacheManager.getInstance().get(stockMark);
        RDLog.d("remindActivity cache json : %s", json);
        if (TextUtils.isEmpty(json)) return;
        // The entry is parsed twice: first as a map so the value under stockMark can be pulled
        // out, then that value as a RemindPriceInfo whose price field carries the rules.
        Map<String, JsonElement> map = (Map<String, JsonElement>) GsonHelper.parseJson(json, new TypeToken<Map<String, JsonElement>>() {
        }.getType());
        RemindPriceInfo data = (RemindPriceInfo) GsonHelper.fromJson(map.get(stockMark).toString(), RemindPriceInfo.class);
        settingFromData = true;
        // settingFromData stops the switch listeners from grabbing focus, and the skip flags keep
        // the text placed by fillRemind from being treated as input.
        skipFirstChange[0] = skipFirstChange[1] = skipFirstChange[2] = skipFirstChange[3] = true;
        fillRemind(data.price);
        settingFromData = false;
    }

    //从入参获取基础信息
    private void fillStockInfo() {
        // Everything here depends on securityInfo; when it is null the name, symbol, default mode
        // and stockMark are all left unset.
        if (securityInfo != null) {
            String name = securityInfo.getSecurityName();
            if (!TextUtils.isEmpty(name)) {
                stockNameText.setText(name);
            } else {
                // Falls back to the reminder title, cut before the first parenthesis, e.g. a title
                // of Foo(123) becomes Foo.
                name = remindInfo.getTitle();
                if (!TextUtils.isEmpty(name) && name.contains("(")) {
                    name = name.substring(0, name.indexOf("("));
                }
            }
            if (TextUtils.isEmpty(name)) {
                name = "--";
            }
            stockNameText.setText(name);

            stockTagIcon.setBackground(MarketIconHelper.getMarketIcon(securityInfo.marketCode));
            stockSymbolText.setText(TextUtils.isEmpty(securityInfo.securityCode) ? "--" : securityInfo.securityCode);
            // US stocks show the extra footnote and default to mode 0; HK and SG default to mode
            // 1. Both saved and draft are set, so the default alone never makes the form dirty.
            if (ConditionUtils.isUsMarket(securityInfo.marketCode)) {
                usFootRemindText.setVisibility(View.VISIBLE);
                //美股缺省为静默提醒
                modeDraft = 0;
                modeSaved = 0;
                modeText.setText(modeNames[modeDraft]);
            }
            if (ConditionUtils.isHkMarket(securityInfo.marketCode) || ConditionUtils.isSgMarket(securityInfo.marketCode)) {
                //缺省为普通提醒
                modeDraft = 1;
                modeSaved = 1;
                modeText.setText(modeNames[modeDraft]);
            }
            // HK accounts that are not eligible see the limit tip; the same check gates the ticker
            // subscription in onDataLoaded.
            if (ConditionUtils.isHkMarket(securityInfo.marketCode)) {
                if (!AccountManager.getInstance().isHkOrMarginEligible())
                    limitTipText.setVisibility(View.VISIBLE);
            }

            // Must be set before loadCache runs in init, because it is the cache key.
            stockMark = securityInfo.getStockMark();
        }

        if (remindInfo != null) {
            // Decimal places follow the launch price: "12.345" has its point at index 2 and length
            // 6, giving 6 - 2 - 1 = 3; a price with no point keeps 2.
            String price = remindInfo.getPrice();
            int places = 2;
            if (!TextUtils.isEmpty(price) && price.contains(".")) {
                int idx = price.indexOf(".");
                places = price.length() - idx - 1;
            }
            decimalPlaces = places;

            if (!TextUtils.isEmpty(remindInfo.getPrice())) {
                currentPriceText.setText(remindInfo.getPrice());
                currentPriceText.setTextColor(remindInfo.getColor());
            } else {
                currentPriceText.setText("--");
                currentPriceText.setTextColor(neutralColor);
            }

            if (!TextUtils.isEmpty(remindInfo.getRate())) {
                changeAmountText.setText(remindInfo.getRate());
                changeAmountText.setTextColor(remindInfo.getColor());
            } else {
                changeAmountText.setText("--");
                changeAmountText.setTextColor(neutralColor);
            }
            // A non-numeric price overrides the colours set above with the zero-change colour.
            if (!NumberUtils.isNumber(remindInfo.getPrice())) {
                currentPriceText.setTextColor(AppConfig.getInstance().getChangeColor(0));
                changeAmountText.setTextColor(AppConfig.getInstance().getChangeColor(0));
            }
            lastPrice = NumberUtils.parseFloat(remindInfo.getPrice());
            if (NumberUtils.isNumber(remindInfo.getPrice())) {
                priceValid = true;
            } else {
                priceValid = false;
            }
            if (!NumberUtils.isNumber(remindInfo.getPrecPrice())) {
                prevCloseValid = false;
            } else {
                prevCloseValid = true;
            }
            prevClosePrice = NumberUtils.parseFloat(remindInfo.getPrecPrice());
            // Strips % and + before parsing, e.g. "+1.23%" becomes 1.23; an empty rate gives 0.
            ratePercent = TextUtils.isEmpty(remindInfo.getRate()) ? 0 : NumberUtils.parseFloat(remindInfo.getRate().replace("%", "").replace("+", ""));
        }
    }

    /**
     * Wires every control; called once from init after the views exist and before any data is
     * loaded.
     */
    private void bindListeners() {
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Pull-to-refresh repeats the same detail request init makes; onDataLoaded or onError ends
        // the refresh animation.
        refreshLayout.setRefreshListener(pull -> stockDetailLoader.requestStockDetail(true, securityInfo, 0));
        frequencyContainer.setOnClickListener(view -> {
            // The picker's item click only updates the draft and label; Save is re-evaluated when
            // the picker is dismissed.
            if (frequencyDialog == null) {
                frequencyDialog = ContactHelper.builder().setItems(frequencyNames).setExplains(frequencyExplains).setTitle(AppUtils.getString(R.string.select_remind_frequency)).setHost(getDialogHost()).setOnItemClickListener((parent, v, position, id) -> {
                    frequencyText.setText(frequencyNames[position]);
                    // Picker positions are 0-based while times is 1-based, so position 0 becomes
                    // times 1.
                    timesDraft = position + 1;
                }).setOnCancelListener((View.OnClickListener) null).build();
            }
            frequencyDialog.setOnDismissListener(dialog -> saveButton.setEnabled(isDirty()));
            assert frequencyDialog != null;
            frequencyDialog.show();
        });
        modeContainer.setOnClickListener(view -> {
            if (modeDialog == null) {
                modeDialog = ContactHelper.builder().setItems(modeNames).setTitle(AppUtils.getString(R.string.select_remind_mode)).setHost(getDialogHost()).setOnItemClickListener((parent, v, position, id) -> {
                    modeText.setText(modeNames[position]);
                    modeDraft = position;
                }).setOnCancelListener((View.OnClickListener) null).build();
            }
            modeDialog.setOnDismissListener(dialog -> saveButton.setEnabled(isDirty()));
            assert modeDialog != null;
            modeDialog.show();
        });

        // Each switch records its state, refreshes Save, and unless the form is being filled from
        // data, turning it on focuses the matching field and turning it off clears focus, which
        // sends the field through its focus-lost check.
        highPriceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            highChecked = isChecked;
            saveButton.setEnabled(isDirty());
            if (settingFromData) return;
            if (isChecked) {
                highPriceEdit.requestFocus();
            } else {
                highPriceEdit.clearFocus();
            }
        });
        lowPriceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lowChecked = isChecked;
            saveButton.setEnabled(isDirty());
            if (settingFromData) return;
            if (isChecked) {
                lowPriceEdit.requestFocus();
            } else {
                lowPriceEdit.clearFocus();
            }
        });
        upRateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            upRateChecked = isChecked;
            saveButton.setEnabled(isDirty());
            if (settingFromData) return;
            if (isChecked) {
                upRateEdit.requestFocus();
            } else {
                upRateEdit.clearFocus();
            }
        });

        dailyDownSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            downRateChecked = isChecked;
            saveButton.setEnabled(isDirty());
            if (settingFromData) return;
            if (isChecked) {
                downRateEdit.requestFocus();
            } else {
                downRateEdit.clearFocus();
            }
        });

        // Gaining focus moves the cursor to the end, turns the rule on and opens the custom
        // keyboard. Losing focus, or dismissing the keyboard, empties an invalid or blank field
        // and turns its rule off, so a switch is never left on with an unusable value.
        highPriceEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                highPriceEdit.setSelection(highPriceEdit.getText().length());
                highPriceSwitch.setChecked(true);
                KeyboardManager.INSTANCE.showKeyboard(highPriceEdit);
                // Only one dismiss listener is held by the keyboard manager, so each field
                // replaces it with its own on focus.
                KeyboardManager.INSTANCE.setOnDismissListener(() -> {
                    if (!highValid || TextUtils.isEmpty(highPriceEdit.getText())) {
                        highPriceSwitch.setChecked(false);
                        highPriceEdit.setText("");
                        if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    }
                });
            } else {
                // Only the field text and switch are reset here; the popup tip is dismissed only
                // by the keyboard dismiss path or by emptying the text.
                KeyboardManager.INSTANCE.finishKeyboardConnection();
                if (!highValid || TextUtils.isEmpty(highPriceEdit.getText().toString())) {
                    highPriceEdit.setText("");
                    highPriceSwitch.setChecked(false);
                }
            }
            saveButton.setEnabled(isDirty());
        });
        lowPriceEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                lowPriceEdit.setSelection(lowPriceEdit.getText().length());
                lowPriceSwitch.setChecked(true);
                KeyboardManager.INSTANCE.showKeyboard(lowPriceEdit);
                KeyboardManager.INSTANCE.setOnDismissListener(() -> {
                    if (!lowValid || TextUtils.isEmpty(lowPriceEdit.getText())) {
                        lowPriceSwitch.setChecked(false);
                        lowPriceEdit.setText("");
                        if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    }
                });
            } else {
                KeyboardManager.INSTANCE.finishKeyboardConnection();
                if (!lowValid || TextUtils.isEmpty(lowPriceEdit.getText().toString())) {
                    lowPriceEdit.setText("");
                    lowPriceSwitch.setChecked(false);
                }
            }
            saveButton.setEnabled(isDirty());
        });

        upRateEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                upRateEdit.setSelection(upRateEdit.getText().length());
                upRateSwitch.setChecked(true);
                KeyboardManager.INSTANCE.showKeyboard(upRateEdit);
                KeyboardManager.INSTANCE.setOnDismissListener(() -> {
                    if (!upRateValid || TextUtils.isEmpty(upRateEdit.getText())) {
                        upRateSwitch.setChecked(false);
                        upRateEdit.setText("");
                        if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    }
                });
            } else {
                KeyboardManager.INSTANCE.finishKeyboardConnection();
                if (!upRateValid || TextUtils.isEmpty(upRateEdit.getText().toString())) {
                    upRateEdit.setText("");
                    upRateSwitch.setChecked(false);
                }
            }
            saveButton.setEnabled(isDirty());
        });

        downRateEdit.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                downRateEdit.setSelection(downRateEdit.getText().length());
                dailyDownSwitch.setChecked(true);
                KeyboardManager.INSTANCE.showKeyboard(downRateEdit);
                KeyboardManager.INSTANCE.setOnDismissListener(() -> {
                    if (!downRateValid || TextUtils.isEmpty(downRateEdit.getText())) {
                        dailyDownSwitch.setChecked(false);
                        downRateEdit.setText("");
                        if (pricePopupTip.isShowing()) pricePopupTip.dismiss();
                    }
                });
            } else {
                KeyboardManager.INSTANCE.finishKeyboardConnection();
                if (!downRateValid || TextUtils.isEmpty(downRateEdit.getText().toString())) {
                    downRateEdit.setText("");
                    dailyDownSwitch.setChecked(false);
                }
            }
            saveButton.setEnabled(isDirty());
        });

        // Save and the save option of the back dialogs both go through submitRemind.
        saveButton.setOnClickListener(view -> submitRemind());

        // The Save button's enabled state doubles as the unsaved-changes flag: with nothing to
        // save the screen closes, otherwise the user chooses to save or discard.
        backButton.setOnClickListener(view -> {
            if (!saveButton.isEnabled()) {
                finish();
            } else {
                MessageDialog.builder().setMessage(getString(R.string.remind_setting_change)).setPositiveButton(getString(R.string.save), view1 -> submitRemind()).setNegativeButton(getString(R.string.give_up), view1 -> finish()).twoButtons().build(StockRemindActivity.this).show();
            }
        });

        openNotifyText.setOnClickListener(v -> openAppSettings());

        // The ids here must match the case numbers in applyInput.
        watchInput(highPriceEdit, 0);
        watchInput(lowPriceEdit, 1);
        watchInput(upRateEdit, 2);
        watchInput(downRateEdit, 3);

        // Price fields get DecimalLengthFilter(6, 3) and a 10-character cap, rate fields
        // DecimalLengthFilter(6, 2) and a 9-character cap.
        highPriceEdit.setFilters(new InputFilter[]{new DecimalLengthFilter(6, 3), new InputFilter.LengthFilter(10)});
        lowPriceEdit.setFilters(new InputFilter[]{new DecimalLengthFilter(6, 3), new InputFilter.LengthFilter(10)});
        upRateEdit.setFilters(new InputFilter[]{new DecimalLengthFilter(6, 2), new InputFilter.LengthFilter(9)});
        downRateEdit.setFilters(new InputFilter[]{new DecimalLengthFilter(6, 2), new InputFilter.LengthFilter(9)});
    }

    /**
     * Opens the system details page for this app, where the user can turn notifications on;
     * onResume re-reads the setting on return.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    //是否需要保存
    private boolean isDirty() {
        // Per rule: turning a saved-on rule off is always a change; turning a saved-off rule on
        // counts only with non-empty valid text; a rule left on counts when its text is non-empty,
        // valid and either typed by the user or different from the saved text. Example: saved on
        // at 12, untouched, text still 12, no edit, so not dirty; type 13 and it is dirty.
        if (switchOn[0] != highChecked) {
            if (switchOn[0]) return true;//从开变为关
            if (!TextUtils.isEmpty(highPriceEdit.getText().toString()) && highValid) return true;
        } else {
            if (switchOn[0]) {
                if (!TextUtils.isEmpty(highPriceEdit.getText().toString()) && (highEdited || !highPriceValue.equals(highPriceEdit.getText().toString())) && highValid)
                    return true;
            }
        }

        if (switchOn[1] != lowChecked) {
            if (switchOn[1]) return true;
            if (!TextUtils.isEmpty(lowPriceEdit.getText().toString()) && lowValid) return true;
        } else {
            if (switchOn[1]) {
                if (!TextUtils.isEmpty(lowPriceEdit.getText().toString()) && (lowEdited || !lowPriceValue.equals(lowPriceEdit.getText().toString())) && lowValid)
                    return true;
            }
        }

        if (switchOn[2] != upRateChecked) {
            if (switchOn[2]) return true;
            if (!TextUtils.isEmpty(upRateEdit.getText().toString()) && upRateValid) return true;
        } else {
            if (switchOn[2]) {
                if (!TextUtils.isEmpty(upRateEdit.getText().toString()) && (upRateEdited || !upRateValue.equals(upRateEdit.getText().toString())) && upRateValid)
                    return true;
            }
        }

        if (switchOn[3] != downRateChecked) {
            if (switchOn[3]) return true;
            if (!TextUtils.isEmpty(downRateEdit.getText().toString()) && downRateValid) return true;
        } else {
            if (switchOn[3]) {
                if (!TextUtils.isEmpty(downRateEdit.getText().toString()) && (downRateEdited || !downRateValue.equals(downRateEdit.getText().toString())) && downRateValid)
                    return true;
            }
        }

        // Mode and frequency changes count only while at least one rule is switched on, since with
        // every rule off they would have nothing to apply to.
        if (modeDraft != modeSaved && (highChecked || lowChecked || upRateChecked || downRateChecked))
            return true;
        return timesDraft != timesSaved && (highChecked || lowChecked || upRateChecked || downRateChecked);
    }


    private void submitRemind() {
        // Builds the post body from the drafts and every field's text, sending each switch as open
        // flag 1 or 0, so a switched-off rule still carries whatever text its field holds.
        RemindPostBodyBuilder builder = new RemindPostBodyBuilder(securityInfo.getStockMark());
        builder.mode(modeDraft).times(timesDraft);
        if (highChecked) {
            builder.highPrice(highPriceEdit.getText().toString(), 1);
        } else {
            builder.highPrice(highPriceEdit.getText().toString(), 0);
        }
        if (lowChecked) {
            builder.lowPrice(lowPriceEdit.getText().toString(), 1);
        } else {
            builder.lowPrice(lowPriceEdit.getText().toString(), 0);
        }
        if (upRateChecked) {
            builder.upRate(upRateEdit.getText().toString(), 1);
        } else {
            builder.upRate(upRateEdit.getText().toString(), 0);
        }
        if (downRateChecked) {
            builder.downRate(downRateEdit.getText().toString(), 1);
        } else {
            builder.downRate(downRateEdit.getText().toString(), 0);
        }

        String body = builder.getPostString();
        // Kept for onSuccess, which caches it only once the server accepts the save.
        stockMarkJson = builder.getStockMarkJsonString();
        // Only a stock not already in the portfolio is checked against the portfolio limit; when
        // it cannot be added the user sees the limit dialog and nothing is posted.
        if (!portfolioManager.contains(securityInfo.getStockMark())) {
            if (!portfolioManager.canAdd(securityInfo)) {
                limitReached = true;
                MessageDialog.builder().setMessage(getString(R.string.remind_limit_tip)).setPositiveButton(getString(R.string.i_know), null).build(StockRemindActivity.this).show();
            } else {
                limitReached = false;
            }
        }
        if (!limitReached) remindApi.saveRemind(body);
    }

    private void resetFields() {
        // Resets the saved-state mirrors and validity flags without touching the views, and
        // re-arms the skip flags so the next value reaching applyInput for each field is ignored.
        switchOn[0] = switchOn[1] = switchOn[2] = switchOn[3] = false;
        highValid = true;
        lowValid = true;
        upRateValid = true;
        downRateValid = true;
        highPriceValue = "";
        lowPriceValue = "";
        upRateValue = "";
        downRateValue = "";
        skipFirstChange[0] = skipFirstChange[1] = skipFirstChange[2] = skipFirstChange[3] = true;
    }

    private void clearForm() {
        // Used when the server has no rules for this stock: empties every field and switch,
        // restores the market default mode and deletes the cached entry so loadCache won't restore
        // stale rules next time.
        resetFields();
        highPriceEdit.setText("");
        lowPriceEdit.setText("");
        upRateEdit.setText("");
        downRateEdit.setText("");
        highPriceSwitch.setCheckedImmediately(false);
        lowPriceSwitch.setCheckedImmediately(false);
        upRateSwitch.setCheckedImmediately(false);
        dailyDownSwitch.setCheckedImmediately(false);

        if (ConditionUtils.isUsMarket(securityInfo.marketCode)) {
            usFootRemindText.setVisibility(View.VISIBLE);
            //美股缺省为静默提醒
            modeDraft = 0;
            modeSaved = 0;
            modeText.setText(modeNames[modeDraft]);
        }
        if (ConditionUtils.isHkMarket(securityInfo.marketCode) || ConditionUtils.isSgMarket(securityInfo.marketCode)) {
            //缺省为普通提醒
            modeDraft = 1;
            modeSaved = 1;
            modeText.setText(modeNames[modeDraft]);
        }

        // Removing the cache entry keeps the local copy in step with the server's empty answer.
        CacheManager.getInstance().remove(stockMark);
    }

    @Override
    public void onDataLoaded(Object data, String dataTag) {
        // Ends a running pull-to-refresh whatever the result type, then ignores anything that is
        // not a stock detail.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        if (data == null || !(data instanceof StockDetailResp)) return;

        stockDetail = (StockDetailResp) data;
        updatePrice(stockDetail);

        //港股且账户满足条件时订阅实时行情
        if (!stockDetailLoader.isTickerSubscribed() && AccountManager.getInstance().isHkOrMarginEligible() && ConditionUtils.isHkMarket(securityInfo.marketCode)) {
            // Subscribes only once per loader, and only for HK stocks with an eligible account;
            // updates then arrive in onTickerUpdate.
            stockDetailLoader.subscribeTicker(mapKeys, securityInfo.marketCode, securityInfo.securityCode, this);
        }
    }

    @Override
    public void onTickers(List<MarketTickerResp> list) {
    }

    @Override
    public void onTickerUpdate(Map<String, String> tickerMap) {
        // The colour compares last price with previous close, so a price above the close gets the
        // positive change colour.
        int color = AppConfig.getInstance().getChangeColor(NumberUtils.compare(NumberUtils.parseFloat(tickerMap.get("1")), NumberUtils.parseFloat(tickerMap.get("2"))));
        if (NumberUtils.isNumber(tickerMap.get("1"))) {
            // Prices are rounded to three decimals and parsed back, so lastPrice, prevClosePrice
            // and their validity flags all reflect the displayed text.
            String lastPrice = NumberFormatUtils.formatDecimal(NumberUtils.parseFloat(tickerMap.get("1")), 3);
            String prevClose = NumberFormatUtils.formatDecimal(NumberUtils.parseFloat(tickerMap.get("2")), 3);
            StockRemindActivity.this.lastPrice = NumberUtils.parseFloat(lastPrice);
            prevClosePrice = NumberUtils.parseFloat(prevClose);
            if (NumberUtils.isNumber(lastPrice)) {
                priceValid = true;
            } else {
                priceValid = false;
            }
            if (NumberUtils.isNumber(prevClose)) {
                prevCloseValid = true;
            } else {
                prevCloseValid = false;
            }
            currentPriceText.setText(lastPrice);
            currentPriceText.setTextColor(color);
            changeAmountText.setText(NumberFormatUtils.formatPercent(NumberUtils.parseFloat(tickerMap.get("7"))));
        } else {
            // A non-numeric last price blanks the quote and leaves lastPrice, prevClosePrice and
            // the validity flags as they were.
            currentPriceText.setText("--");
            currentPriceText.setTextColor(AppConfig.getInstance().getChangeColor(0));
            changeAmountText.setText("--");
            color = AppConfig.getInstance().getChangeColor(0);
        }
        changeAmountText.setTextColor(color);
    }

    @Override
    public void onMarketStatus(boolean usOpened, boolean usPreOpen, boolean usStopRealTime) {
        // Recomputed on every status push for this security's market.
        marketOpen = ConditionUtils.isMarketOpen(securityInfo.marketCode, usOpened, usPreOpen, usStopRealTime);
    }

    @Override
    public void onSuccess(int taskId, Object data) {
        // Task 1 is the save: the posted rules are cached, the portfolio entry's message flag is
        // set to whether any rule is on, and the screen closes.
        if (taskId == 1) {
            CacheManager.getInstance().put(stockMark, stockMarkJson);
            List<PortfolioBean> stocks = portfolioManager.getPortfolioList();
            if (portfolioManager.contains(stockMark)) {
                // Portfolio entries are updated only for stocks already in the portfolio; others
                // are left alone.
                if (highChecked || lowChecked || upRateChecked || downRateChecked) {
                    stocks.get(PortfolioManager.indexOf(stocks, stockMark)).setMsg(true);
                } else {
                    stocks.get(PortfolioManager.indexOf(stocks, stockMark)).setMsg(false);
                }
            }
            showToast(AppUtils.getString(R.string.remind_added), 1000);
            finish();
        } else if (taskId == 2) {
            // Task 2 is the fetch; null data means no saved rules, so the form is cleared instead
            // of filled, and either way settingFromData keeps the switch listeners from moving
            // focus during the update.
            if (data != null) {
                remindPriceDetail = (RemindPriceInfo.RemindPriceDetailInfo) data;
                settingFromData = true;
                fillRemind(remindPriceDetail);
            } else {
                settingFromData = true;
                clearForm();
            }
            settingFromData = false;
        }
    }

    @Override
    public void onTimestamp(long timestamp, Object data) {
    }

    @Override
    public void onBrokerBuy(StockDetailResp.BrokerBuy brokerBuys) {
    }

    @Override
    public void onError(int taskId, String error, String tagKey) {
        // Any request error stops the refresh spinner, reporting failure.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onFailure(int taskId, Object data) {
        // A fetch failure shows a generic network message, while a save failure shows the server's
        // text; in both cases an empty message shows nothing.
        if (taskId == 2) {
            if (!TextUtils.isEmpty((String) data)) {
                ToastUtils.show(getString(R.string.network_timeout_tips), 0);
            }
        } else if (taskId == 1) {
            String error = (String) data;
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.show(error, 0);
            }
        }
    }

    @Override
    public void init() {
        // Setup order matters: managers and extras first, then views, then listeners, then info,
        // cache and network, since each step reads state the previous one set.
        notificationManager = NotificationManagerCompat.from(this);

        portfolioManager = PortfolioManager.getInstance();
        remindApi = new RemindApi(this);
        stockDetailLoader = new MarketListRequester(this);

        // Either extra may be absent; fillStockInfo checks each for null before use.
        securityInfo = (SecurityBasicInfo) getIntent().getSerializableExtra("stock_param");
        remindInfo = (StockRemindInfo) getIntent().getSerializableExtra("remindInfo");

        // Gives formatRate its two-decimal percentages.
        percentFormat.setMinimumFractionDigits(2);

        setContentView(R.layout.activity_stock_remind);
        refreshLayout = findViewById(com.zenbedex.finance.app.R.id.pull_refresh_layout);
        remindBanner = findViewById(R.id.remind_banner);
        openNotifyText = findViewById(R.id.to_open_notify);
        backButton = findViewById(com.zenbedex.finance.app.R.id.backwards);
        saveButton = findViewById(R.id.save);

        stockNameText = findViewById(R.id.stockName);
        stockTagIcon = findViewById(R.id.tagTips);
        stockSymbolText = findViewById(R.id.stockSymbol);
        currentPriceText = findViewById(R.id.current_price);
        changeAmountText = findViewById(R.id.increase_decrease_amount);

        highPriceEdit = findViewById(R.id.up_to_edit);
        highPriceSwitch = findViewById(R.id.up_to_check);
        lowPriceEdit = findViewById(R.id.down_to_edit);
        lowPriceSwitch = findViewById(R.id.down_to_check);
        upRateEdit = findViewById(R.id.daily_up_to_edit);
        upRateSwitch = findViewById(R.id.daily_up_to_check);
        downRateEdit = findViewById(R.id.daily_down_to_edit);
        dailyDownSwitch = findViewById(R.id.daily_down_to_check);

        frequencyText = findViewById(R.id.remind_frequency);
        modeText = findViewById(R.id.remind_mode);

        frequencyContainer = findViewById(R.id.remind_frequency_container);
        modeContainer = findViewById(R.id.remind_mode_container);

        usFootRemindText = findViewById(R.id.us_foot_remind);
        limitTipText = findViewById(R.id.limit_tip);

        // Placeholders and neutral colours are shown before fillStockInfo overwrites them with
        // launch data.
        resetPrices();
        currentPriceText.setTextColor(AppConfig.getInstance().getChangeColor(0));
        changeAmountText.setTextColor(AppConfig.getInstance().getChangeColor(0));
        pricePopupTip = new PricePopupTip(this);

        // Listeners are bound before the form is filled so switch and text changes from
        // fillStockInfo and loadCache pass through the guarded listeners.
        bindListeners();
        fillStockInfo();
        loadCache();

        // Cache fills the form immediately; the fetch answer arrives later in onSuccess and
        // replaces it, or clears it when the server has nothing.
        stockDetailLoader.requestStockDetail(true, securityInfo, 0);
        if (securityInfo != null) {
            remindApi.fetchRemind(securityInfo.getStockMark());
        }
    }

    //点击输入框和开关以外的区域时清除焦点
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch that starts outside the focused edit field and outside all four switches,
        // focus is cleared, which runs the field's focus-lost check. The switches are excluded so
        // tapping one is handled by its own listener rather than first clearing the field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && view instanceof EditText) {
                Rect hitArea = new Rect();
                Rect rectHigh = new Rect();
                Rect rectLow = new Rect();
                Rect rectUpRate = new Rect();
                Rect rectDownRate = new Rect();
                view.getGlobalVisibleRect(hitArea);
                highPriceSwitch.getGlobalVisibleRect(rectHigh);
                lowPriceSwitch.getGlobalVisibleRect(rectLow);
                upRateSwitch.getGlobalVisibleRect(rectUpRate);
                dailyDownSwitch.getGlobalVisibleRect(rectDownRate);

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();

                // The event is still passed on afterwards, so the touched view also receives it.
                if (!hitArea.contains(x, y) && !rectHigh.contains(x, y) && !rectLow.contains(x, y) && !rectUpRate.contains(x, y) && !rectDownRate.contains(x, y)) {
                    view.clearFocus();
                    saveButton.setEnabled(isDirty());
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the detail loader, including any ticker subscription it made.
        stockDetailLoader.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with unsaved changes asks to save or discard and consumes the key; otherwise it is
        // handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (saveButton.isEnabled()) {
                MessageDialog.builder().setMessage(getString(R.string.remind_setting_change)).setPositiveButton(getString(R.string.save), view -> {
                    submitRemind();
                }).setNegativeButton(getString(R.string.give_up), view -> {
                    finish();
                }).twoButtons().build(StockRemindActivity.this).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from the settings page updates the prompt and
        // banner at once.
        notificationsEnabled = notificationManager.areNotificationsEnabled();
        preferences = SharedPrefs.Companion.getInstance(this, "remindNotification", true);
        // Dismissing any earlier dialog keeps repeated resumes from stacking copies.
        if (bannerDialog != null && bannerDialog.isShowing()) {
            bannerDialog.dismiss();
        }
        boolean shouldShowDialog = preferences.getBoolean("canShowDialog", true);
        boolean shouldShowBanner = preferences.getBoolean("canShowBanner", false);
        // If notifications are off and neither prompt flag is set, the dialog is re-armed. Trace:
        // the user declines, so the dialog flag is false and banner true; turning notifications on
        // clears banner; turning them off again finds both false and shows the dialog again.
        if (!notificationsEnabled && !(shouldShowDialog || shouldShowBanner)) {
            shouldShowDialog = true;
            preferences.putBoolean("canShowDialog", true);
        }

        // With notifications on, a banner-only state is cleared so the banner hides.
        if (notificationsEnabled && !shouldShowDialog && shouldShowBanner) {
            shouldShowBanner = false;
            preferences.putBoolean("canShowBanner", false);
        }

        // The dialog appears only while notifications are off and its flag is set.
        if (!notificationsEnabled && shouldShowDialog) {
            bannerDialog = MessageDialog.builder()
                    .setMessage(getString(R.string.remind_notify_title))
                    .setPositiveButton(getString(R.string.to_open_remind), view -> openAppSettings())
                    .setNegativeButton(getString(R.string.not_to_open_remind), view -> {
                        // Declining swaps the dialog for the banner, stored so later resumes show
                        // the banner instead of the dialog.
                        preferences.putBoolean("canShowBanner", true);
                        preferences.putBoolean("canShowDialog", false);
                        remindBanner.setVisibility(View.VISIBLE);
                    })
                    .twoButtons()
                    .build(this);
            bannerDialog.show();
        }

        // Banner visibility follows the value computed for this resume; a decline in the dialog
        // shows it directly.
        if (shouldShowBanner) {
            remindBanner.setVisibility(View.VISIBLE);
        } else {
            remindBanner.setVisibility(View.GONE);
        }
    }
}
