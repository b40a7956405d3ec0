/*
 * Order-entry panel for a contest trade screen: it shows the loaded stock's name and price change,
 * takes price and count input, and turns a buy or sale click into a confirmation dialog.
 * setTradeOperatorParam chooses and binds the button layout, and setInitTradeParam then loads a
 * stock, clears old state and asks the TradePresenter for a quote. Results arrive through the
 * TradeView callbacks, where onTradeQuote and onBidAskInfo fill in a default price and count once
 * per loaded stock, guarded by priceNeedsInit and amountNeedsInit. The clickable flag blocks
 * repeat clicks from the moment one is handled until the dialog closes, a message is shown or the
 * panel is reset. A listener, given as a NoOpTradeChangeListener subclass, is told of quote loads,
 * refresh requests, price resets and buy-mode changes.
 */
package com.zenbedex.ui.contest.trade;

import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.utils.ConditionUtils;
import com.zenbedex.common.utils.CurrencyFormatter;
import com.zenbedex.common.utils.NetworkUtils;
import com.zenbedex.common.utils.NumberFormatUtils;
import com.zenbedex.common.utils.NumberUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.http.model.market.TradeAutoQuoteData;
import com.zenbedex.http.model.market.TradeQuoteResp;
import com.zenbedex.http.model.trade.BidAskInfoResp;
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.model.TradeOperatorModel;
import com.zenbedex.presenter.trade.TradePresenter;
import com.zenbedex.util.TradeUtils;
import com.zenbedex.util.ViewUtils;
import com.zenbedex.view.trade.TradeView;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.keyboard.KeyboardManager;
import com.zenbedex.widget.snackbar.TSnackbar;
import com.zenbedex.widget.trade.OrderEditTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.Locale;

public class ContestTradeInformationView extends LinearLayout implements TradeView {
    private View buttonView;
    private Context context;

    private TradeChangeListener tradeChangeListener;
    private AppConfig colorConfig;
    private TradePresenter presenter;

    /**
     * priceInput and amountInput hold the latest text of the two editors, so
     * updateAmountAndAvailable can recompute the totals without reading the views.
     */
    private String accountId = "", moneyUnit, operatorType, priceInput = "", amountInput = "";
    private TextView stockNameText, currentPriceText, changeText, changeRatioText;
    private OrderEditTextView priceEdit, countEdit;
    private LinearLayout container;
    private TextView amountText, availableBuyText, buyBtn, enableText, positionNumText, saleBtn;
    /**
     * enableBalance, enableVol and bidUnit come from the last onBidAskInfo and are zeroed by
     * resetCountInput. enableVol and bidUnit feed the presenter's order check, and enableBalance
     * feeds the available-buy figure.
     */
    private double enableBalance;

    private StockBaseModel stockModel;
    private long enableVol, bidUnit;
    private int orderSide;
    /**
     * Both flags are set true only by setInitTradeParam. Each is cleared when the user enters a
     * non-empty value or when the matching callback fills a default, so a quote arriving after the
     * user has typed a price does not replace it.
     */
    private boolean priceNeedsInit = false;
    private boolean amountNeedsInit = false;
    /**
     * Cleared when a buy or sale click is handled and read by the click filter, so later clicks
     * are dropped. The dialog's dismiss listener, showMessage and reset set it back.
     */
    private boolean clickable = true;

    private OrderDialog orderDialog;

    public ContestTradeInformationView(Context context) {
        this(context, null);
    }

    public ContestTradeInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContestTradeInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The presenter receives this view as its TradeView, which is why the class implements
        // onTradeQuote, onBidAskInfo, onRequestFailed, showMessage and the error styles.
        presenter = new TradePresenter(this);
        initViews();
    }

    private String withTrailingSpace(String s) {
        return s + " ";
    }

    private void initViews() {
        View.inflate(context, R.layout.contest_trade_information_layout, this);
        colorConfig = AppConfig.getInstance();
        container = (LinearLayout) findViewById(R.id.container_button);
        priceEdit = (OrderEditTextView) findViewById(R.id.list_price);
        countEdit = (OrderEditTextView) findViewById(R.id.last_count);
        // The count editor is marked as an amount, and the buttons of both editors start disabled
        // until setPriceBtnEnable or setCountBtnEnable turns them on.
        countEdit.setIsAmount(true);
        priceEdit.setBtnEnable(false);
        countEdit.setBtnEnable(false);
        amountText = (TextView) findViewById(R.id.amount);
        amountText.getPaint().setFakeBoldText(true);
        availableBuyText = (TextView) findViewById(R.id.available_buy);
        enableText = (TextView) findViewById(R.id.enable);
        positionNumText = (TextView) findViewById(R.id.position_num);
        stockNameText = (TextView) findViewById(R.id.stock_name);
        currentPriceText = (TextView) findViewById(R.id.current_price);
        changeText = (TextView) findViewById(R.id.change);
        changeRatioText = (TextView) findViewById(R.id.change_ratio);
        PriceInputWatcher priceWatcher = new PriceInputWatcher();
        AmountInputWatcher amountWatcher = new AmountInputWatcher();
        // Price accepts decimal digits with hint 0.00 and a cap parsed from 99999999. Count
        // accepts whole digits with hint 0 and a cap parsed from 99999999999, which is beyond the
        // int range, so both caps go through parseLong.
        priceEdit.setupEdit(AppUtils.getString(R.string.price), "0.00",
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "0",
                NumberUtils.parseLong("99999999"), true, priceWatcher);
        countEdit.setupEdit(AppUtils.getString(R.string.amount), "0", InputType.TYPE_CLASS_NUMBER, "0",
                NumberUtils.parseLong("99999999999"), false, amountWatcher);
    }

    private View createButtonLayout() {
        // attachToRoot is false because setTradeOperatorParam adds this view to the button
        // container. Attaching it here would give it this layout as parent, and the later addView
        // would then fail.
        buttonView = LayoutInflater.from(context).inflate(R.layout.trade_create_button_layout, this, false);
        bindButtons();
        return buttonView;
    }

    private View modifyButtonLayout() {
        buttonView = LayoutInflater.from(context).inflate(R.layout.trade_modify_button_layout, this, false);
        bindButtons();
        return buttonView;
    }

    /**
     * Must run after buttonView is assigned. It points buyBtn and saleBtn at the new layout and
     * subscribes to their clicks, so each layout change binds the fresh buttons.
     */
    private void bindButtons() {
        buyBtn = (TextView) ViewUtils.findView(buttonView, R.id.buy_btn);
        saleBtn = (TextView) ViewUtils.findView(buttonView, R.id.sale_btn);
        buyBtn.getPaint().setFakeBoldText(true);
        saleBtn.getPaint().setFakeBoldText(true);
        getBuySaleBtnClick().a(AndroidSchedulers.mainThread())
                .c(new Consumer() {
                    // The click type from getBuySaleBtnClick, 0 or 1, becomes orderSide. clickable
                    // is cleared before the checks so a second tap cannot start another order
                    // while this one is in progress.
                    public void onBuySaleClick(Integer type) throws Exception {
                        clickable = false;
                        orderSide = type;
                        submitOrderCheck();
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onBuySaleClick((Integer) o);
                    }
                });
    }

    /**
     * The checks run in order: an operator type must be set; in create mode ("0") the listener can
     * stop the order over a missing stock code by showing a snackbar; and a stock must be loaded.
     * Only then is the order submitted and the keyboard connection closed.
     */
    private void submitOrderCheck() {
        if (operatorType == null) return;
        if ("0".equals(operatorType) && (tradeChangeListener != null && tradeChangeListener.isCodeMissing())) {
            showMessage(AppUtils.getString(R.string.error_msg), AppUtils.getString(R.string.please_enter_stock_code), 5);
            return;
        }
        if (stockModel == null) return;
        submitOrder();
        KeyboardManager.INSTANCE.finishKeyboardConnection();
    }

    private long getAmount() {
        return getCount() + stockModel.getDealAmount();
    }

    private long getCount() {
        return NumberUtils.parseLong(countEdit.getText().trim());
    }

    private String getPrice() {
        double priceNum = NumberUtils.parseDouble(priceEdit.getText().trim());
        return String.format(Locale.CHINA, "", priceNum);
    }

    // Emits 0 for the buy button and 1 for the sale button while clicks are allowed
    private Observable<Integer> getBuySaleBtnClick() {
        return RxView.a(buyBtn).d(new Function() {
            public Integer toBuyType(Object o) throws Exception {
                return 0;
            }

            @Override
            public Object apply(Object o) throws Exception {
                return toBuyType(o);
            }
        }).b(RxView.a(saleBtn).d(new Function() {
            public Integer toSaleType(Object o) throws Exception {
                return 1;
            }

            @Override
            public Object apply(Object o) throws Exception {
                return toSaleType(o);
            }
        })).a(new Predicate() {
            // The current clickable value is read on every event, not captured once, so filtering
            // starts as soon as the flag changes.
            public boolean isClickable(Integer integer) throws Exception {
                return clickable;
            }

            @Override
            public boolean test(Object o) throws Exception {
                return isClickable((Integer) o);
            }
        });
    }

    /**
     * Only create mode notifies the listener, and only after a quote with an editable price has
     * refreshed the stock info.
     */
    private void getTradeBMP() {
        if (tradeChangeListener != null && "0".equals(operatorType)) {
            tradeChangeListener.onBuyModeChanged();
        }
    }

    public void hideAvailableBuy() {
        // 8 and 0 are View.GONE and View.VISIBLE. The label and its value are always hidden or
        // shown together.
        findViewById(R.id.available_buy_text).setVisibility(8);
        findViewById(R.id.available_buy).setVisibility(8);
    }

    public void showAvailableBuy() {
        findViewById(R.id.available_buy_text).setVisibility(0);
        findViewById(R.id.available_buy).setVisibility(0);
    }

    /**
     * Nothing is requested until setInitTradeParam has loaded a stock, and the market and code
     * come from that model.
     */
    public void requestQuote() {
        if (stockModel != null) {
            presenter.requestTradeInfo(stockModel.getMarket(), stockModel.getCode());
        }
    }

    /**
     * The buttons must already be bound, so setTradeOperatorParam must first be called with a
     * value that inflates a layout. The green-up setting swaps which side gets the green
     * background.
     */
    public void updateButtonColors() {
        if (colorConfig.isGreenUp()) {
            buyBtn.setBackgroundResource(R.drawable.order_green_button);
            saleBtn.setBackgroundResource(R.drawable.order_red_button);
        } else {
            buyBtn.setBackgroundResource(R.drawable.order_red_button);
            saleBtn.setBackgroundResource(R.drawable.order_green_button);
        }
    }

    public void showPriceInput() {
        priceEdit.setVisibility(VISIBLE);
    }

    public void hidePriceInput() {
        priceEdit.setVisibility(GONE);
    }

    /**
     * Static so it works without a panel instance. The code argument is shown as the message, and
     * touching outside the dialog does not close it.
     */
    public static void showErrorDialog(String code, Context context) {
        MessageDialog mBaseDialog = MessageDialog.newBuilder()
                .setMessage(code)
                .setPositiveButton(AppUtils.getString(R.string.sure), null)
                .build(context);
        mBaseDialog.setCanceledOnTouchOutside(false);
        mBaseDialog.show();
    }

    /**
     * Depends on stockModel being non-null, which submitOrderCheck ensures. The presenter
     * validates the order first and the network check comes second. Only then is a
     * TradeOperatorModel built from the same price, count, side and stock that were checked.
     */
    public void submitOrder() {
        if (!presenter.checkOrder(accountId, getPrice(), getCount(), bidUnit, orderSide, enableVol, stockModel.getMarket())) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showMessage("", context.getString(R.string.internet_unavailable), 7);
            return;
        }
        TradeOperatorModel mTradeOperatorModel = TradeOperatorModel.newBuilder().setAccountId(accountId)
                .setSide(orderSide).setPrice(getPrice()).setAmount(String.valueOf(getCount())).setOperatorType(operatorType)
                .setMarket(stockModel.getMarket()).setCode(stockModel.getCode()).build();
        // Each order gets a new dialog, kept in orderDialog so dismissOrderDialog can close it.
        // The dismiss listener restores clickable, which re-enables the buttons once the dialog
        // closes.
        OrderDialog dialog = new OrderDialog(context);
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clickable = true;
            }
        });
        dialog.setOrderInfo(stockModel.getName(), moneyUnit, accountId, mTradeOperatorModel);
        dialog.showDialog();
        orderDialog = dialog;
    }

    public void dismissOrderDialog() {
        if (orderDialog != null) {
            orderDialog.dismissDialog();
        }
    }

    /**
     * Clears inputs and labels and drops the stock. Both init flags are forced false so a quote or
     * bid/ask result arriving after reset does not fill in a default.
     */
    public void reset() {
        resetPriceInput();
        resetCountInput();
        stockModel = null;
        priceNeedsInit = false;
        amountNeedsInit = false;
        clickable = true;
        currentPriceText.setText("");
        changeText.setText("");
        changeRatioText.setText("");
        stockNameText.setText("");
        priceEdit.setNormalStyle();
        countEdit.setNormalStyle();
    }

    /**
     * Makes the price editor visible again even after hidePriceInput, then notifies the listener
     * through onPriceReset.
     */
    public void resetPriceInput() {
        priceEdit.setText("");
        priceEdit.setHintText("0.00");
        priceEdit.setVisibility(VISIBLE);
        if (tradeChangeListener != null) {
            tradeChangeListener.onPriceReset();
        }
    }

    public void resetCountInput() {
        countEdit.setText("");
        countEdit.setHintText("0");
        countEdit.setUnit("0");
        availableBuyText.setText(R.string.def_value);
        enableText.setText(R.string.def_value);
        positionNumText.setText(R.string.def_value);
        amountText.setText(R.string.def_value);
        // The chained assignment stores long 0 in bidUnit and enableVol and widens it to 0.0 for
        // enableBalance.
        enableBalance = bidUnit = enableVol = 0;
    }

    public void setCountBtnEnable(boolean enable) {
        countEdit.setBtnEnable(enable);
    }

    /**
     * setTradeOperatorParam should run first, because the modify branch changes the buttons'
     * visibility. reset clears the previous stock, then both init flags are raised so the next
     * quote and bid/ask results fill in the default price and count. In modify mode the buttons
     * follow the order's side; otherwise the price buttons are enabled.
     */
    public void setInitTradeParam(@NonNull StockBaseModel model) {
        reset();
        stockModel = model;
        priceNeedsInit = true;
        amountNeedsInit = true;
        stockNameText.setText(model.getName());
        currentPriceText.setText(model.getLastPrice());
        changeText.setText(model.getChangeValue());
        changeRatioText.setText(model.getChangeRatio());
        currentPriceText.setTextColor(colorConfig.getTextColor(model.getColor()));
        changeText.setTextColor(colorConfig.getTextColor(model.getColor()));
        changeRatioText.setTextColor(colorConfig.getTextColor(model.getColor()));
        if ("".equals(operatorType)) {
            updateBidAskVisibility(model);
        } else {
            setPriceBtnEnable(true);
        }
        requestQuote();
    }

    /**
     * Takes the public no-op class rather than the private interface, so callers subclass it and
     * override only the callbacks they need.
     */
    public void setOnTradeChange(@NonNull NoOpTradeChangeListener listener) {
        tradeChangeListener = listener;
    }

    public void setPriceBtnEnable(boolean enable) {
        priceEdit.setBtnEnable(enable);
    }

    public void setPriceText(String price) {
        priceEdit.setText(price);
    }

    /**
     * Replaces the button layout: "0" gets the create layout, the empty string gets the modify
     * layout, and any other value leaves the container empty. The stored value later decides the
     * default price and count and which listener calls run.
     */
    public void setTradeOperatorParam(@NonNull String operatorType) {
        this.operatorType = operatorType;
        container.removeAllViews();
        if ("0".equals(operatorType)) {
            container.addView(createButtonLayout());
        } else if ("".equals(operatorType)) {
            container.addView(modifyButtonLayout());
        }
    }

    private class AmountInputWatcher extends OrderEditTextView.EmptyTextChangeListener {
        @Override
        public void onTextChanged2(CharSequence s, int start, int before, int count) {
            // The cached text feeds updateAmountAndAvailable. Any non-empty count ends the pending
            // default count, while clearing the field keeps it pending.
            amountInput = s.toString();
            if (!amountInput.isEmpty()) {
                countEdit.setNormalStyle();
                amountNeedsInit = false;
            }
            updateAmountAndAvailable();
        }

        @Override
        public void onFocusChanged(boolean find) {
            // The count is formatted only when focus leaves the field, not on each keystroke.
            if (!find) {
                TradeUtils.formatCountInput(countEdit);
            }
        }
    }

    private class PriceInputWatcher extends OrderEditTextView.EmptyTextChangeListener {
        @Override
        public float getDynamicStep(String maxPrice, boolean isAdd) {
            // The step size is worked out from the given price and the loaded stock, which is
            // still null before setInitTradeParam and is passed to TradeUtils as it is.
            return TradeUtils.getPriceStep(maxPrice, isAdd, stockModel);
        }

        @Override
        public int getDecimalPlaces(String price) {
            return CurrencyFormatter.getDecimalPlaces(price);
        }

        @Override
        public void onTextChanged2(CharSequence s, int start, int before, int count) {
            // When TradeUtils intercepts the input, the cached price and the totals stay as they
            // were.
            if (TradeUtils.interceptPriceInput(s, priceEdit)) return;
            priceInput = s.toString();
            if (!priceInput.isEmpty()) {
                priceEdit.setNormalStyle();
                priceNeedsInit = false;
            }
            updateAmountAndAvailable();
        }

        @Override
        public void onFocusChanged(boolean find) {
            if (!find) {
                TradeUtils.formatPriceInput(priceEdit, stockModel);
            }
        }
    }

    private interface TradeChangeListener {
        boolean isCodeMissing();

        void onQuoteLoaded();

        void onRefreshRequested();

        void onPriceReset();

        void onBuyModeChanged();
    }

    /**
     * Every method is empty and isCodeMissing returns false, so a plain instance never stops an
     * order over a missing code.
     */
    public static class NoOpTradeChangeListener implements TradeChangeListener {
        @Override
        public boolean isCodeMissing() {
            return false;
        }

        @Override
        public void onQuoteLoaded() {
        }

        @Override
        public void onRefreshRequested() {
        }

        @Override
        public void onPriceReset() {
        }

        @Override
        public void onBuyModeChanged() {
        }
    }

    private void updateUnderlyingState(TradeQuoteResp tradeQuoteResp, TextView underlying) {
        // Buy is disabled and the underlying notice is shown only when the loaded stock's market
        // is an underlying market and the quote marks the stock as not underlying. A null quote or
        // no loaded stock enables buy.
        if (stockModel != null && ConditionUtils.isUnderlyingMarket(stockModel.getMarket()) && tradeQuoteResp != null && !tradeQuoteResp.isUnderlying()) {
            buyBtn.setEnabled(false);
            underlying.setVisibility(VISIBLE);
        } else {
            buyBtn.setEnabled(true);
            underlying.setVisibility(GONE);
        }
    }

    @Override
    public void onRequestFailed() {
        // The offline toast is shown only when the network is down, but the listener is asked to
        // refresh whenever one is set.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showMessage("", context.getString(R.string.internet_unavailable), 7);
        }
        if (tradeChangeListener != null) {
            tradeChangeListener.onRefreshRequested();
        }
    }

    public void updateCasInfo(@NonNull TradeQuoteResp tradeQuoteResp) {
        View casSpace = findViewById(R.id.cas_space);
        TextView equilibriumPrice = (TextView) findViewById(R.id.equilibrium_price);
        TextView equilibriumTitle = (TextView) findViewById(R.id.equilibrium_title);
        TextView casHighPrice = (TextView) findViewById(R.id.cas_hight_price);
        TextView casLowPrice = (TextView) findViewById(R.id.cas_low_price);
        // While CAS or VCM applies, the auction fields are refreshed from the quote; otherwise the
        // whole block is hidden and its old text stays in place.
        if (tradeQuoteResp.isCASorVCM()) {
            casSpace.setVisibility(VISIBLE);
            equilibriumPrice.setText(tradeQuoteResp.getCASorVCMPrice());
            equilibriumTitle.setText(tradeQuoteResp.getCASorVCMTitle());
            casHighPrice.setText(tradeQuoteResp.getCASorVCMHPrice());
            casLowPrice.setText(tradeQuoteResp.getCASorVCMLPrice());
        } else {
            casSpace.setVisibility(GONE);
        }
    }

    @Override
    public void onTradeQuote(TradeQuoteResp tradeQuoteResp, boolean priceEditable) {
        // A null quote with a listener set asks for a refresh and clears a price still waiting for
        // its default. With no listener, a null quote falls through, and the null check further
        // down skips the stock update.
        if (tradeQuoteResp == null && tradeChangeListener != null) {
            tradeChangeListener.onRefreshRequested();
            if (priceNeedsInit) {
                resetPriceInput();
            }
            return;
        }

        updateUnderlyingState(tradeQuoteResp, (TextView) findViewById(R.id.underlying));

        if (priceNeedsInit) {
            // The default price is filled once per loaded stock. This setText also runs the price
            // watcher, which clears priceNeedsInit as well when the text is non-empty.
            priceEdit.setText(TradeUtils.getDefaultPrice(operatorType, tradeQuoteResp, stockModel));
            priceNeedsInit = false;
        }
        if (tradeQuoteResp != null) {
            // The spread type is stored on the shared model, which the price watcher passes to
            // TradeUtils for steps and formatting.
            stockModel.setSpreadType(tradeQuoteResp.getSpreadType());
            updateCasInfo(tradeQuoteResp);
            updateStockInfo(tradeQuoteResp, priceEditable);
        }
        if (tradeChangeListener != null) {
            tradeChangeListener.onQuoteLoaded();
        }
    }

    private void updateStockInfo(TradeQuoteResp tradeQuoteResp, boolean priceEditable) {
        // The name and auto-quote fields are replaced only when priceEditable is true; otherwise
        // the labels keep the values from setInitTradeParam.
        if (priceEditable) {
            stockNameText.setText(tradeQuoteResp.getStockName());
            showAutoQuote(TradeUtils.toAutoQuoteData(tradeQuoteResp));
            getTradeBMP();
        }
    }

    private void showAutoQuote(TradeAutoQuoteData autoQuoteData) {
        currentPriceText.setText(autoQuoteData.getStockPrice());
        currentPriceText.setTextColor(colorConfig.getTextColor(autoQuoteData.getColor()));
        changeText.setText(autoQuoteData.getStockProfit());
        changeText.setTextColor(colorConfig.getTextColor(autoQuoteData.getColor()));
        changeRatioText.setText(autoQuoteData.getProfitRatio());
        changeRatioText.setTextColor(colorConfig.getTextColor(autoQuoteData.getColor()));
    }

    private void updateBidAskVisibility(@NonNull StockBaseModel model) {
        int bidAsk = model.getBidAsk();
        // bidAsk 0 shows only the buy button with the available-buy row, and 1 shows only the sale
        // button without it. Any other value leaves visibility unchanged.
        if (bidAsk == 0) {
            buyBtn.setVisibility(VISIBLE);
            saleBtn.setVisibility(GONE);
            showAvailableBuy();
        } else if (bidAsk == 1) {
            buyBtn.setVisibility(GONE);
            saleBtn.setVisibility(VISIBLE);
            hideAvailableBuy();
        }
    }

    @Override
    public void onBidAskInfo(BidAskInfoResp.BidAskInfo bidAskInfo) {
        // Without data, the count is reset only while it is still waiting for its default, so a
        // count the user typed survives.
        if (bidAskInfo == null) {
            if (amountNeedsInit) {
                resetCountInput();
            }
            return;
        }
        // In modify mode enableVol is adjusted before it is parsed below, so the limits reflect
        // the order being modified.
        if ("".equals(operatorType)) {
            setOrderModifyData(bidAskInfo);
        }
        // These values drive the presenter's check in submitOrder and the totals computed by
        // updateAmountAndAvailable.
        bidUnit = NumberUtils.parseLong(bidAskInfo.getBidUnit());
        enableVol = NumberUtils.parseLong(bidAskInfo.getEnableVol());
        moneyUnit = withTrailingSpace(CurrencyFormatter.getMoneyUnit(bidAskInfo.getMoneyType()));
        countEdit.setUnit(bidAskInfo.getBidUnit());
        enableBalance = NumberUtils.parseDouble(bidAskInfo.getEnableBalance());
        enableText.setText(String.format("", moneyUnit, NumberFormatUtils.formatNumber(enableBalance, 2, true)));
        positionNumText.setText(AppUtils.getFormattedString(R.string.position_sale_num,
                new Object[]{NumberFormatUtils.formatVolume(bidAskInfo.getEnableVol())}));
        // The default count is applied once. When enableVol is above 0 the field is cleared;
        // otherwise TradeUtils supplies the count. Only create mode resets the editor's buttons.
        if (amountNeedsInit) {
            amountNeedsInit = false;
            if (NumberUtils.parseFloat(bidAskInfo.getEnableVol()) > 0) {
                countEdit.setText("");
            } else {
                countEdit.setText(TradeUtils.getDefaultCount(operatorType, bidAskInfo, stockModel));
            }
            if ("0".equals(operatorType)) {
                countEdit.resetButtons();
            }
        }
        updateAmountAndAvailable();
    }

    private void setOrderModifyData(BidAskInfoResp.BidAskInfo bidAskInfo) {
        int bidAsk = stockModel.getBidAsk();
        long d = stockModel.getNotDealAmount();
        // For a sale (bidAsk not 0), the order's not-yet-dealt amount is added back, so enableVol
        // "300" with 200 undealt becomes "500". For a buy the value is only parsed and
        // reformatted, so "300" stays "300".
        bidAskInfo.setEnableVol(bidAsk == 0 ?
                String.valueOf(NumberUtils.parseLong(bidAskInfo.getEnableVol())) :
                String.valueOf(NumberUtils.parseLong(bidAskInfo.getEnableVol()) + d)
        );
    }

    private void updateAmountAndAvailable() {
        // Both labels are recomputed from the cached texts plus bidUnit, enableBalance, moneyUnit
        // and accountId. This runs after every edit and every bid/ask update.
        amountText.setText(TradeUtils.formatOrderAmount(priceInput, amountInput, moneyUnit, accountId));
        availableBuyText.setText(TradeUtils.formatAvailableBuy(priceInput, bidUnit, enableBalance, accountId));
    }

    @Override
    public void showMessage(String title, String msg, int options) {
        // Any message re-enables clicks before it is shown. Option 4 shows the title in an error
        // dialog, 5 a snackbar with msg and title, 6 a dialog built from the title, and 7 a toast
        // of msg; other values show nothing. Options 5 and 7 cast the context to BaseActivity.
        clickable = true;
        switch (options) {
            case 4:
                showErrorDialog(title, context);
                break;
            case 5:
                TSnackbar.a((BaseActivity) context, msg, title, -1).a();
                break;
            case 6:
                MessageDialog.create(context, title,
                        null).show();
                break;
            case 7:
                ((BaseActivity) context).showToast(msg);
                break;
        }
    }

    @Override
    public void showPriceError() {
        // The count style is reset here so a count error from an earlier check no longer shows
        // beside the price error.
        priceEdit.setRedStyle();
        countEdit.setNormalStyle();
    }

    @Override
    public void showCountError() {
        countEdit.setRedStyle();
    }
}
