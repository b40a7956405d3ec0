/*
 * A LinearLayout that gathers a stock's quote header, price and quantity inputs, balance and
 * available-volume readouts, an optional intraday graph and a buy/sell button row, for placing a
 * new order (operator type "0") or changing an existing one ("B"). The host calls
 * setTradeOperatorParam to build the button row, then setInitTradeParam with a stock, which resets
 * all state, arms the default-fill flags and asks the presenter for quote, trade info and broker
 * data. Presenter results come back through the ITradeInformationView callbacks, which store
 * prices, balances and lot size in fields and then call refreshAmounts to redraw the derived
 * texts. A button click sets canOrder false and hands the side to presenter.placeOrder;
 * confirmOrder validates the inputs and opens the order keyboard, and canOrder turns true again
 * when that dialog closes or any message is shown. Events for the host leave through a
 * TradeListener.
 */
package com.zenbedex.widget.trade;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.CurrencyFormatter;
import com.zenbedex.common.util.NetworkUtils;
import com.zenbedex.common.util.NumberFormatUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.core.EventCenter;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.graph.SuperTimesGraph;
import com.zenbedex.graph.data.GraphDataConverter;
import com.zenbedex.http.model.market.MinuteKBean;
import com.zenbedex.http.model.market.SecurityBasicInfo;
import com.zenbedex.http.model.market.TradeAutoQuoteData;
import com.zenbedex.http.model.market.TradeBrokerData;
import com.zenbedex.http.model.market.TradeQuoteResp;
import com.zenbedex.http.model.trade.BidAskInfoResp;
import com.zenbedex.jockey.JockeyActivity;
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.model.TradeOperatorModel;
import com.zenbedex.presenter.trade.TradeInformationPresenter;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.util.TradeHelper;
import com.zenbedex.util.ViewUtils;
import com.zenbedex.view.trade.ITradeInformationView;
import com.zenbedex.widget.MessageDialog;
import com.zenbedex.widget.keyboard.OrderKeyboardDialog;
import com.zenbedex.widget.snackbar.TSnackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*** 交易输入框组合 */
public class TradeInformationView extends LinearLayout implements ITradeInformationView {
    /**
     * Built in the constructor with this view as its target; every load, order check and
     * per-market button rule goes through it.
     */
    private TradeInformationPresenter presenter;
    /**
     * Kept from the constructor; showMessage casts it to BaseActivity for snackbar and toast
     * events, so those paths need a BaseActivity context.
     */
    private Context context;
    private TextView stockNameText;
    private TextView currentPriceText;
    private TextView changeText;
    private TextView changeRatioText;
    /**
     * Made visible once a current price is known; its background switches between switch_open and
     * switch_close to show whether the graph is expanded.
     */
    private View tipIconView;
    /**
     * Visible only while both upgradeAllowed and marginVisible are true; the two setters each
     * recompute this from both flags.
     */
    private TextView upgradeText;
    private View debtInformationView;
    /**
     * Shown for an HK stock whose quote reports it is not underlying, at the same time the buy
     * button is disabled.
     */
    private TextView underlyingText;
    /**
     * Found in the inflated button row by bindButtons, so it stays null until
     * setTradeOperatorParam has run with "0" or "B".
     */
    private TextView buyButton;
    private TextView saleButton;
    private TextView amountText;
    private TextView availableBuyText;
    private TextView enableText;
    private TextView financingAvailableText;  //融资可购
    private TextView positionNumText;

    private OrderEditTextView priceInput;
    private OrderEditTextView countInput;
    /**
     * Hidden by resetAmounts and shown again only when bid/ask info arrives, so the volume
     * shortcuts appear only with real numbers behind them.
     */
    private View amountSelectView;
    /**
     * Clicking this, marginInfoView or saleAmountView copies the matching stored volume into the
     * quantity input, if that volume is non-empty.
     */
    private View cashAmountView;
    private View saleAmountView;
    private View marginInfoView;
    private LinearLayout buttonContainer;

    /**
     * Null until the ViewStub is inflated by showGraph or hideGraph; a stub can be inflated only
     * once, hence the null checks before inflating.
     */
    private SuperTimesGraph timesGraph;
    private ViewStub superTimeStub; //超级图

    /**
     * The current button row; replaced on each call to setTradeOperatorParam.
     */
    private View buttonLayout;
    /**
     * Last keyboard dialog built by confirmOrder, kept so dismissKeyboard can close it.
     */
    private OrderKeyboardDialog orderKeyboard;
    private AppConfig configManager;

    /*************文本初始化******************/
    private String priceText = "";
    private String countText = "";
    /**
     * Currency symbol with a trailing space added by appendSpace, so a symbol S is stored as "S "
     * and prefixed straight onto balance texts.
     */
    private String moneyType;
    /**
     * For types "d" and "w" getPrice returns "0" instead of the entered price.
     */
    private String stockType;
    /**
     * Latest trade price from the last matching quote; null until then and after resetAmounts,
     * which makes onAutoQuoteData and onTradeBrokerData ignore pushes.
     */
    private String lastPrice;
    /**
     * Read by updateGraph to choose a graph state title; empty means no title.
     */
    private String stockState = "";
    private String marginVolume;    //融资可买数量
    private String cashVolume;      //现金可买数量
    private String saleVolume;      //可卖数量

    /**
     * Lot size and enabled volume from the last bid/ask info; both are 0 after resetAmounts and
     * are passed to presenter.checkOrder.
     */
    private long bidUnit;
    private long enableVolume;

    /**
     * Set by setInitTradeParam so that the first quote fills a default price and the first bid/ask
     * info fills a default quantity; each flag is cleared once filled or once the user types a
     * non-empty value.
     */
    private boolean needPriceFill = false;
    private boolean needCountFill = false;
    /**
     * Gates button clicks: false from a click until the order dialog closes or showMessage runs,
     * so repeated taps do not submit twice.
     */
    private boolean canOrder = true;
    /**
     * Last value given to setTradeEnabled; while false, updateButtonsEnabled leaves the buttons as
     * they are.
     */
    private boolean enabledFlag = true;
    private boolean upgradeAllowed = false;
    private boolean marginVisible = false;
    private boolean graphShown = false;

    /******可用余额、现金可用余额、单票可用余额、溢出比率**/
    private double enableBalance;   //可用余额
    /**
     * For margin accounts this is the separate cash balance, otherwise it is the same value as
     * enableBalance.
     */
    private double cashBalance;         //现金可用余额
    private double singleEnableBalance; //单票可用余额
    /**
     * Parsed with parseRatio; together with singleEnableBalance it decides whether the debt
     * information row is shown.
     */
    private double overflowRatio;

    private StockBaseModel stock;
    private TradeListener tradeListener;

    private final AccountManager accountManager = AccountManager.getInstance();

    /**
     * Latest minute bars; while empty, tapping the stock header shows a server error toast instead
     * of toggling the graph.
     */
    private List<MinuteKBean> minuteKList = new ArrayList<>();
    /**
     * "0" for a new order and "B" for a modification; null until setTradeOperatorParam, and while
     * null submitOrder does nothing.
     */
    private String operatorType;      //下单还是改单

    public TradeInformationView(Context context) { this(context, null); }

    public TradeInformationView(Context context, AttributeSet attrs) { this(context, attrs,0); }

    /**
     * The presenter is created before initViews; the button row is not built here and needs
     * setTradeOperatorParam.
     */
    public TradeInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.presenter = new TradeInformationPresenter(this);
        initViews();
    }

    /*** 创建一个下单键盘*/
    private OrderKeyboardDialog createOrderDialog(Context context, String moneyType, String stockType, TradeOperatorModel operatorModel){
        OrderKeyboardDialog keyboard = new OrderKeyboardDialog(context, stock.getName(), moneyType, stockType, operatorModel);
        keyboard.setOnCloseListener(dialog -> canOrder = true);
        return keyboard;
    }

    /*** 刷新买卖按钮*/
    private void updateBidAskButtons(@NonNull StockBaseModel stockBaseModel){
        int bidAsk = stockBaseModel.getBidAsk();
        if (bidAsk == 0){     //买
            buyButton.setVisibility(VISIBLE);
            saleButton.setVisibility(GONE);
            findViewById(R.id.max_available_buy_layout).setVisibility(VISIBLE);
            saleAmountView.setClickable(false);
            saleAmountView.setAlpha(0.3f);
        }else if (bidAsk == 1){   //卖
            buyButton.setVisibility(GONE);
            saleButton.setVisibility(VISIBLE);
            findViewById(R.id.max_available_buy_layout).setVisibility(GONE);
            marginInfoView.setClickable(false);
            cashAmountView.setClickable(false);
            marginInfoView.setAlpha(0.3f);
            cashAmountView.setAlpha(0.3f);
        }
        TextView txAvailableBuyTitle = (TextView) findViewById(R.id.available_buy_title);
        TextView txMaxAvailableBuy = (TextView) findViewById(R.id.max_available_buy_title);
        txAvailableBuyTitle.setText(R.string.cash_available_buy_again);
        txMaxAvailableBuy.setText(R.string.available_buy_new_again);

    }

    /***展示一个弹框*/
    public static void showAlert(String msg, Context context) {
        MessageDialog messageDialog = MessageDialog.builder().setMessage(msg)
                .setPositiveButton(AppUtils.getString(R.string.sure), null).build(context);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    /***判断股票是不是相同*/
    private boolean isSameStock(TradeQuoteResp response, StockBaseModel stockBaseModel){
        if (response == null){
            return false;
        }
        if (null == stockBaseModel){
            return false;
        }
        String code = stockBaseModel.getCode();
        String market = stockBaseModel.getMarket();
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(market)) {
            if (code.equals(response.getStockCode()) && market.equals(response.getMarketCode())) {
                return true;
            }
        }
        return false;
    }

    /*** 提交下单*/
    private void submitOrder(int bidAsk) {
        if (this.operatorType == null) {
            return;
        }
        if ("0".equals(this.operatorType)) {
            if (this.tradeListener != null && tradeListener.isBrokerRequired()) {
                showMessage(AppUtils.getString(R.string.error_msg), AppUtils.getString(R.string.please_enter_stock_code), 5);
                return;
            }
        }

        if (this.stock == null) {
            return;
        }
        this.presenter.placeOrder(bidAsk);
    }

    /*** 刷新买卖按钮的状态*/
    private void updateButtonsEnabled(String market) {
        Pair pair = this.presenter.getBidAskEnabled(market);
        if (this.enabledFlag) {
            buyButton.setEnabled((boolean) pair.first);
            saleButton.setEnabled((boolean) pair.second);
        }
    }

    /*** 添加空格*/
    private String appendSpace(String text){
        return text + " ";
    }

    /*** 更新正股提示*/
    private void updateUnderlyingVisibility(TradeQuoteResp response) {
        if (this.stock != null && ConditionUtils.isHkMarket(this.stock.getMarket()) && response != null && !response.isUnderlying()) {
            buyButton.setEnabled(false);
            this.underlyingText.setVisibility(View.VISIBLE);
        }else {
            this.underlyingText.setVisibility(View.GONE);
        }
    }

    /***显示报价*/
    private void applyQuote(TradeQuoteResp response){
        stockNameText.setText(response.getStockName());
        setTradeQuoteInfo(TradeHelper.toAutoQuoteData(response));
        if (response.getBroker() != null) {
            setTradingStallsInfo(TradeHelper.toBrokerData(response.getBrokerData()));
        } else {
            getTradeBMP();
        }
    }

    /*** 委托总数量*/
    private long getAmount(){
        return getCount() + stock.getDealAmount();
    }

    /***
     * 获取买卖按钮
     */
    private Observable<Integer> getBuySaleBtnClick(){
        return RxView.clicks(buyButton)
                .map((o) -> 0)
                .mergeWith(RxView.clicks(saleButton).map((o) -> 1))
                .filter((bidAsk) -> canOrder)
                .map((bidAsk) -> {
                    if (bidAsk == 0) {
                        Analytics.onEvent(getContext(), "V2_T2_02_002");
                    } else if (bidAsk == 1) {
                        Analytics.onEvent(getContext(), "V2_T2_02_003");
                    }
                    return bidAsk;
                });
    }

    /*** 数量*/
    private long getCount() {
        return NumberUtils.parseLong(countInput.getText().trim());
    }

    /*** 获取价格*/
    private String getPrice() {
        double price = NumberUtils.parseDouble(priceInput.getText().trim());
        String format;
        if ("d".equals(this.stockType) || "w".equals(this.stockType)) {
            format = "0";
        } else {
            format = String.format(Locale.CHINA, "%.3f", price);
        }
        return format;
    }

    /**
     * Asks the host to refresh the graph, only in new-order mode and only when a listener is set.
     */
    private void getTradeBMP(){
        if (this.tradeListener == null || !"0".equals(this.operatorType)) {
            return;
        }
        tradeListener.onGraphRefresh();
    }

    /**
     * Inflates the stub on first use, then shows the graph and redraws it from the stored minute
     * bars.
     */
    private void showGraph() {
        this.graphShown = true;
        this.tipIconView.setBackgroundResource(R.drawable.switch_close);
        if (this.timesGraph == null) {
            this.superTimeStub.inflate();
            this.timesGraph = (SuperTimesGraph) this.findViewById(R.id.super_time);
        }

        this.timesGraph.setVisibility(VISIBLE);
        updateGraph(this.minuteKList);
    }

    /**
     * Inflates the layout into this view, looks up the children, wires the click shortcuts and
     * sets up both inputs with their callbacks; the button row is built separately.
     */
    private void initViews(){
        View.inflate(context, R.layout.trade_information_layout, this);
        configManager = AppConfig.getInstance();
        this.buttonContainer = (LinearLayout) this.findViewById(R.id.container_button);
        this.priceInput = (OrderEditTextView) this.findViewById(R.id.list_price);
        this.countInput = (OrderEditTextView) this.findViewById(R.id.last_count);
        this.underlyingText = (TextView) this.findViewById(R.id.underlying);
        this.marginInfoView = this.findViewById(R.id.margin_info);
        this.amountSelectView = this.findViewById(R.id.amount_select);
        this.cashAmountView = this.findViewById(R.id.cash_amount);

        this.superTimeStub = (ViewStub) this.findViewById(R.id.view_stub);
        this.saleAmountView = this.findViewById(R.id.sale_amount);
        this.financingAvailableText = (TextView) this.findViewById(R.id.financing_available_num);
        this.tipIconView = this.findViewById(R.id.tip_icon);
        // The graph toggles only once a current price is shown, and only when minute data has
        // arrived.
        this.findViewById(R.id.stock_info).setOnClickListener(view -> {
            if (!TextUtils.isEmpty(this.currentPriceText.getText().toString())) {
                if (this.minuteKList.isEmpty()) {
                    TradeInformationView.this.showMessage(AppUtils.getString(R.string.trade_server_error),
                            AppUtils.getString(R.string.retry_after_unavailable), 7);
                } else {
                    if (graphShown) {
                        this.hideGraph();
                    } else {
                        this.showGraph();
                    }
                }
            }
        });
        this.marginInfoView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(marginVolume)) {
                countInput.setText(marginVolume);
            }

        });
        this.cashAmountView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(cashVolume)) {
                countInput.setText(cashVolume);
            }
        });
        this.saleAmountView.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(saleVolume)) {
                countInput.setText(saleVolume);
            }
        });
        // Both steppers start disabled; setInitTradeParam enables the price stepper in new-order
        // mode and setCountBtnEnable controls the quantity stepper.
        countInput.setIsAmount(true);
        priceInput.setBtnEnable(false);
        countInput.setBtnEnable(false);
        this.amountText = (TextView) this.findViewById(R.id.amount);
        this.availableBuyText = (TextView) this.findViewById(R.id.available_buy);
        this.enableText = (TextView) this.findViewById(R.id.enable);
        this.debtInformationView = this.findViewById(R.id.debt_information);
        this.positionNumText = (TextView) this.findViewById(R.id.position_num);
        this.stockNameText = (TextView) this.findViewById(R.id.stock_name);
        this.currentPriceText = (TextView) this.findViewById(R.id.current_price);
        this.changeText = (TextView) this.findViewById(R.id.change);
        this.changeRatioText = (TextView) this.findViewById(R.id.change_ratio);
        this.upgradeText = (TextView) this.findViewById(R.id.upgrade);
        this.upgradeText.setOnClickListener(view -> {
            JockeyActivity.start(context, AppConfig.getInstance().getUpgradeUrl());
            Analytics.onEvent(context, "V2_T2_06_002");
        });
        PriceInputCallback priceInputCallback = new PriceInputCallback();
        AmountInputCallback amountInputCallback = new AmountInputCallback();
        // The price input allows decimals while the quantity input is whole numbers, each with its
        // own upper limit parsed from a string.
        priceInput.setupEdit(AppUtils.getString(R.string.price),"0.00",
                8194, "0", NumberUtils.parseLong("99999999"), true,
                priceInputCallback);
        countInput.setupEdit(AppUtils.getString(R.string.amount), "0", 2, "0",
                NumberUtils.parseLong("99999999999"), false, amountInputCallback);
        // The balance shows the default placeholder until bid/ask info arrives.
        enableText.setText(AppUtils.getString(R.string.def_value));
    }

    /**
     * Inflated without attaching so the caller can add it to buttonContainer; bindButtons then
     * replaces the button fields and subscribes to the new buttons.
     */
    private View createBuyButtonView() {
        buttonLayout = LayoutInflater.from(context).inflate(R.layout.trade_create_button_layout, this, false);
        bindButtons();
        return buttonLayout;
    }

    private View createModifyButtonView() {
        buttonLayout = LayoutInflater.from(context).inflate(R.layout.trade_modify_button_layout, this, false);
        bindButtons();
        return buttonLayout;
    }

    /*** 改价的数据显示*/
    private void setOrderModifyData(BidAskInfoResp.BidAskInfo response) {
        int bidAsk = stock.getBidAsk();
        long notDealAmount = stock.getNotDealAmount();  //未成交量
        String enabledVolume;
        if (bidAsk == 0) {
            enabledVolume = String.valueOf(NumberUtils.parseLong(response.getEnableVol()));
        } else {
            enabledVolume = String.valueOf(NumberUtils.parseLong(response.getEnableVol()) + notDealAmount);
        }
        response.setEnableVol(enabledVolume);
    }

    /*** 刷新行情信息*/
    private void setTradeQuoteInfo(TradeAutoQuoteData data){
        currentPriceText.setText(data.getStockPrice()); //股票现价
        currentPriceText.setTextColor(configManager.getTextColor(data.getColor()));
        if (!TextUtils.isEmpty(data.getStockPrice())){
            tipIconView.setVisibility(VISIBLE);
        }
        changeText.setText(data.getStockProfit());
        changeText.setTextColor(configManager.getTextColor(data.getColor()));
        changeRatioText.setText(data.getProfitRatio());
        changeRatioText.setTextColor(configManager.getTextColor(data.getColor()));

    }

    /**
     * Broker data reaches the host only in new-order or modify mode and only when a listener is
     * set.
     */
    private void setTradingStallsInfo(TradeBrokerData data){
        boolean showBroker  = "0".equals(this.operatorType) || "B".equals(this.operatorType);
        if (showBroker && tradeListener != null) {
            tradeListener.onBrokerData(data);
        }
    }

    /***
     * 绑定买卖按钮
     */
    private void bindButtons(){
        buyButton = (TextView) ViewUtils.findView(buttonLayout, R.id.buy_btn);
        saleButton = (TextView) ViewUtils.findView(buttonLayout, R.id.sale_btn);
        buyButton.getPaint().setFakeBoldText(true);
        saleButton.getPaint().setFakeBoldText(true);
        this.getBuySaleBtnClick().observeOn(AndroidSchedulers.mainThread())
                .subscribe((bidAsk) -> {
                    canOrder = false;
                    submitOrder(bidAsk);
                });
    }

    /**
     * 刷新数量
     */
    private void refreshAmounts(){
        TextView amountText = (TextView) this.amountText;
        Spanned spanned;
        if (AccountManager.getInstance().isMarginAccount() &&
                this.stock != null && "hk".equals(this.stock.getMarket()) &&
                (!"B".equals(this.operatorType) || this.stock.getBidAsk() != 1)){
            double notDealAmount = this.stock.getNotDealAmount();
            double orderPrice = NumberUtils.parseDouble(this.stock.getOrderPrice()) * notDealAmount; //未成交部分的委托金额
            double nAvailableBuyMoney = this.cashBalance + orderPrice;
            double nFinancingAvailableBuyMoney = this.enableBalance + orderPrice;
            spanned = TradeHelper.getMarginAmountText(this.priceText, this.countText, this.moneyType, this.stockType, nAvailableBuyMoney,
                    nFinancingAvailableBuyMoney);
        }else{
            spanned = TradeHelper.getAmountText(this.priceText, this.countText, this.moneyType, this.stockType);
        }
        amountText.setText(spanned);
        availableBuyText.setText(TradeHelper.getAvailableText(priceText, bidUnit, cashBalance, stockType));
        // The cash and margin volumes stored here are what the shortcut clicks copy into the
        // quantity input.
        cashVolume = TradeHelper.getAvailableCount(priceText, bidUnit, cashBalance, stockType);  //获取可买数量

        // A negative or zero margin balance gives a financing volume computed from 0.
        double financingBalance = 0.0;
        if (NumberUtils.compare(this.enableBalance, 0.0) > 0) {  //当enableBalance > 0.0的时候financingBalance就等于enableBalance；否则为0
            financingBalance = this.enableBalance;
        }

        financingAvailableText.setText(TradeHelper.getAvailableText(priceText, bidUnit, financingBalance, stockType));  //融资可买
        marginVolume = TradeHelper.getAvailableCount(priceText, bidUnit, financingBalance, stockType);
        // The debt row shows only when TradeHelper allows debt for this currency, stock and mode
        // and the entered order exceeds the single-stock balance.
        debtInformationView.setVisibility(TradeHelper.shouldShowDebt(moneyType, stock, operatorType) &&
                TradeHelper.isOverSingleBalance(priceText, countText, overflowRatio, singleEnableBalance,
                        stockType) ? VISIBLE : GONE);

    }

    /**
     * Only hides the state title; the graph stays as it is.
     */
    private void clearGraph(){
        if (this.timesGraph != null) {
            this.timesGraph.hideStateTitle();
        }
    }

    @Override
    public void onRequestFailed(){
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showMessage("", context.getString(R.string.internet_unavailable), 7);
        }
        if (tradeListener != null) {
            tradeListener.onQuoteFailed();
        }
    }

    @Override
    public void confirmOrder(int bidAsk) {
        String price = getPrice();
        String count = String.valueOf(getCount());
        //判断输入的价格和数量
        if (!presenter.checkOrder(stockType, price, getCount(), bidUnit, bidAsk, enableVolume, this.stock.getMarket())){
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context)){
            this.showMessage("", this.context.getString(R.string.internet_unavailable), 7);
            return;
        }

        if ("0".equals(this.operatorType)) {
            orderKeyboard = this.createOrderDialog(this.context, moneyType, stockType, TradeOperatorModel.newBuilder()
                    .bidAsk(bidAsk)
                    .price(price)
                    .amount(count)
                    .operatorType(this.operatorType)
                    .market(this.stock.getMarket())
                    .code(this.stock.getCode())
                    .stockType(stockType)
                    .build());

        }else if ("B".equals(this.operatorType)) {
            String orderAmount = String.valueOf(this.getAmount());
            orderKeyboard = this.createOrderDialog(this.context, moneyType, stockType, TradeOperatorModel.newBuilder()
                    .bidAsk(bidAsk)
                    .price(price)
                    .amount(orderAmount)
                    .operatorType(this.operatorType)
                    .market(this.stock.getMarket())
                    .code(this.stock.getCode())
                    .modifyCount(count)
                    .orderId(this.stock.getOrderID())
                    .build());

        }
        if (orderKeyboard != null){
            orderKeyboard.showDialog();
        }
    }

    @Override
    public void onAutoQuoteData(TradeAutoQuoteData data){
        if (lastPrice != null){
            this.setTradeQuoteInfo(TradeHelper.updateQuoteData(this.lastPrice, data));
        }
    }

    @Override
    public void onTradeBrokerData(TradeBrokerData data) {
        if (lastPrice == null || !this.presenter.isBrokerAvailable()) {
            return;
        }
        setTradingStallsInfo(TradeHelper.updateBrokerData(lastPrice, data));
    }

    @Override
    public void onTradeQuote(TradeQuoteResp response) {
        if (response == null && this.tradeListener != null) {
            this.tradeListener.onQuoteFailed();
            if (this.needPriceFill) {
                resetPrice();
            }

            return;
        }
        if (!isSameStock(response, stock)){
            RDLog.w("由于返回的数据不是当前股票的数据，故忽略");
            return;
        }
        updateUnderlyingVisibility(response);
        if (this.needPriceFill) {
            priceInput.setText(TradeHelper.getDefaultPrice(this.operatorType, response, this.stock));
            this.needPriceFill = false;
        }

        stock.setSpreadType(response.getSpreadType());  //价差类型
        lastPrice = response.getLastPrice();    //最新成交价
        stockState = response.getStockState();      //股票状态
        updateCasInfo(response);
        applyQuote(response);
        if (this.tradeListener != null){
            tradeListener.onQuoteApplied();
        }
    }

    @Override
    public void onBidAskInfo(BidAskInfoResp.BidAskInfo response){
        if (response == null) {
            if (needCountFill){
                resetAmounts();
            }
            return;
        }
        if ("B".equals(this.operatorType)) {
            setOrderModifyData(response);
        }

        this.bidUnit = NumberUtils.parseLong(response.getBidUnit());
        this.enableVolume = NumberUtils.parseLong(response.getEnableVol());
        this.moneyType = appendSpace(CurrencyFormatter.getCurrencySymbol(response.getMoneyType()));
        countInput.setUnit(response.getBidUnit());  //下单组件的单位
        this.enableBalance = NumberUtils.parseDouble(response.getEnableBalance());    //可用余额
        this.cashBalance = NumberUtils.parseDouble(AccountManager.getInstance().isMarginAccount() ? response.getCashBalance() : response.getEnableBalance());
        this.singleEnableBalance = NumberUtils.parseDouble(response.getSingleEnableBalance());
        this.overflowRatio = NumberUtils.parseRatio(response.getOverflowRatio());
        this.enableText.setText(String.format("%s%s", this.moneyType, NumberFormatUtils.formatNumber(this.enableBalance, 2, true)));
        this.positionNumText.setText(AppUtils.formatString(R.string.position_sale_num, NumberFormatUtils.formatVolume(response.getEnableVol())));  //可卖数量
        this.amountSelectView.setVisibility(View.VISIBLE);
        this.saleVolume = String.valueOf(NumberUtils.parseLong(response.getEnableVol()));    //可卖
        if (needCountFill){
            countInput.setText(TradeHelper.getDefaultCount(operatorType, response, stock));
            needCountFill = false;
        }
        // In new-order mode an empty or "0" quantity resets the input's buttons.
        if ("0".equals(operatorType) && (TextUtils.isEmpty(countInput.getText()) || "0".equals(countInput.getText()))) {
            countInput.resetButtons();
        }

        // Runs last so the amounts use the newly stored balance, lot size and currency.
        this.refreshAmounts();
    }

    /**
     * Does nothing until the graph has been inflated.
     */
    public void setGraphTitle(String title) {
        if (this.timesGraph != null) {
            timesGraph.showStateTitle(title, 20, timesGraph.getLayoutParams().height);
        }
    }

    //按类型显示提示
    @Override
    public void showMessage(String errno, String msg, int eventId) {
        canOrder = true;
        switch(eventId) {
            case 4:
                showAlert(errno, context);
                break;
            case 5:
                TSnackbar.make((BaseActivity) context, msg, errno, -1).show();
                break;
            case 6:
                MessageDialog.create(this.context, errno, null).show();
                break;
            case 7:
                ((BaseActivity) context).showToast(msg);
        }

    }

    @Override
    public void onMinuteData(List<MinuteKBean> response){
        this.minuteKList = response;
        this.updateGraph(response);
    }

    /*** 是否可以升级*/
    public void setUpgradeAllowed(boolean allow){
        this.upgradeAllowed = allow;
        this.upgradeText.setVisibility(allow && this.marginVisible ? VISIBLE : GONE);
    }

    /*** 设置交易买卖按钮是否启用*/
    public void setTradeEnabled(boolean enabled, String type){
        Pair pair = this.presenter.getBidAskEnabled(type);
        this.enabledFlag = enabled;
        buyButton.setEnabled(enabled && (Boolean) pair.first);
        saleButton.setEnabled(enabled && (Boolean) pair.second);
    }

    /*** 价格颜色*/
    @Override
    public void highlightPrice() {
        priceInput.setRedStyle();
        countInput.setNormalStyle();
    }

    /*** 更新 CAS/VCM 信息*/
    public void updateCasInfo(@NonNull TradeQuoteResp response){
        View casSpace = this.findViewById(R.id.cas_space);
        TextView equilibriumPrice = (TextView) this.findViewById(R.id.equilibrium_price);    //均衡价
        TextView equilibriumTitle = (TextView) this.findViewById(R.id.equilibrium_title);    //均衡价标题
        TextView casHighPrice = (TextView) this.findViewById(R.id.cas_hight_price);    //最高价
        TextView casLowPrice = (TextView) this.findViewById(R.id.cas_low_price);    //最低价

        if (response.isCASorVCM()){
            casSpace.setVisibility(View.VISIBLE);
            equilibriumPrice.setText(response.getCASorVCMPrice());
            equilibriumTitle.setText(response.getCASorVCMTitle());
            casHighPrice.setText(response.getCASorVCMHPrice());
            casLowPrice.setText(response.getCASorVCMLPrice());
        }else{
            casSpace.setVisibility(View.GONE);
        }


    }

    /***图表*/
    public void updateGraph(List<MinuteKBean> minuteKBeans){
        if (timesGraph != null){
            if (stock !=null){
                timesGraph.getTimesGraph().setSecurityInfo(SecurityBasicInfo.newBuilder()
                        .marketCode(this.stock.getMarket())
                        .securityType(this.stock.getStockType())
                        .build());
                timesGraph.setHorizontalTitles(ConditionUtils.getHorizontalTitles(this.stock.getMarket()));
                timesGraph.setMaxPointNumber(ConditionUtils.getMaxPointNumber(this.stock.getMarket()));
                timesGraph.setGraphDataList(GraphDataConverter.convert(
                        minuteKBeans, ConditionUtils.getPriceScale(this.stock.getMarket(), this.stock.getStockType()),
                        ConditionUtils.isHkMarket(this.stock.getMarket())));
            }
        }
        if (ConditionUtils.isNotEmpty(ConditionUtils.getStateTitle(this.stockState))) {
            this.setGraphTitle(ConditionUtils.getStateTitle(this.stockState));
        } else {
            this.clearGraph();
        }
    }

    /*** 是否可以融资交易*/
    public void setMarginVisible(boolean visible){
        this.marginVisible = visible;
        this.marginInfoView.setVisibility(visible ? VISIBLE : GONE);
        this.upgradeText.setVisibility(visible && this.upgradeAllowed ? VISIBLE : GONE);
    }

    /*** 数量的颜色*/
    @Override
    public void highlightCount() {
        countInput.setRedStyle();
    }

    /**
     * Asks for a quote for the current stock, passing the flag through to the presenter; nothing
     * happens without a stock.
     */
    public void refreshQuote(boolean flag){
        if (this.stock != null) {
            this.presenter.loadQuote(this.stock.getMarket(), this.stock.getCode(), flag);
        }
    }

    /*** 隐藏图表*/
    public void hideGraph(){
        graphShown = false;
        tipIconView.setBackgroundResource(R.drawable.switch_open);
        if (timesGraph == null){
            superTimeStub.inflate();
            timesGraph = (SuperTimesGraph) findViewById(R.id.super_time);
            timesGraph.getTimesGraph().setLongPressable(false);
        }
        timesGraph.setVisibility(GONE);
    }

    /**
     * Starts refreshing while the stock's market is open and stops otherwise; needs both a stock
     * and an inflated graph.
     */
    public void refreshGraph() {
        if (this.stock != null && this.timesGraph != null) {
            if (EventCenter.getInstance().isMarketOpen(this.stock.getMarket())) {
                this.timesGraph.startRefresh();
            } else {
                this.timesGraph.stopRefresh();
            }
        }
    }

    /**
     * Despite the name, this loads trade info through loadTradeInfo rather than a quote.
     */
    public void requestQuote() {
        if (this.stock != null) {
            this.presenter.loadTradeInfo(this.stock.getMarket(), this.stock.getCode());
        }
    }

    /**
     * Loads broker queues only for an "hk" stock when the account is eligible for HK stock level
     * data.
     */
    public void requestHkBroker(){
        if (this.stock == null || !this.accountManager.isHkStockLevelEligible() || !"hk".equals(this.stock.getMarket())) {
            return;
        }
        presenter.loadBroker(this.stock.getMarket(), this.stock.getCode());
    }

    public void cancelQuote() {

        presenter.cancelRequests();
    }

    /*** 红涨绿跌，绿涨红跌*/
    public void updateButtonColors(){
        if (configManager.isGreenUp()){
            buyButton.setBackgroundResource(R.drawable.order_green_button);
            saleButton.setBackgroundResource(R.drawable.order_red_button);
        }else{
            buyButton.setBackgroundResource(R.drawable.order_red_button);
            saleButton.setBackgroundResource(R.drawable.order_green_button);
        }
    }

    /*** 显示输入价格的框*/
    public void showPriceInput() {
        priceInput.setVisibility(View.VISIBLE);
    }

    /*** 隐藏输入价格的框*/
    public void hidePriceInput() {
        priceInput.setVisibility(View.GONE);
    }

    public void dismissKeyboard() {
        if (orderKeyboard != null) {
            orderKeyboard.dismissDialog();
        }
    }

    /*** 重置所有数据*/
    public void resetAll() {
        cancelQuote();
        hideGraph();
        resetPrice();
        resetAmounts();
        clearGraph();
        stockState = "";
        stock = null;
        needPriceFill = false;
        needCountFill = false;
        canOrder = true;
        currentPriceText.setText("");
        changeText.setText("");
        minuteKList.clear();
        tipIconView.setVisibility(GONE);
        changeRatioText.setText("");
        stockNameText.setText("");
        debtInformationView.setVisibility(GONE);
        priceInput.setNormalStyle();
        countInput.setNormalStyle();
    }

    /**
     * Also makes the price input visible again and notifies the listener through onReset.
     */
    public void resetPrice() {
        priceInput.setText("");
        priceInput.setHintText("0.00");
        priceInput.setVisibility(View.VISIBLE);
        if (tradeListener != null){
            tradeListener.onReset();
        }
    }

    /*** 所有的显示就初始化*/
    public void resetAmounts(){
        amountSelectView.setVisibility(GONE);
        moneyType = null;
        stockType = null;
        lastPrice = null;
        countInput.setText("");
        countInput.setHintText("0");
        countInput.setUnit("0");
        availableBuyText.setText(R.string.def_value);
        cashVolume = "";
        financingAvailableText.setText(R.string.def_zero_gu);
        marginVolume = "";
        enableText.setText(R.string.def_value);
        positionNumText.setText(R.string.def_value);
        saleVolume = "";
        amountText.setText(R.string.def_value);
        bidUnit = 0L;
        enableVolume = 0L;
        enableBalance = 0.0;
        cashBalance = 0.0;
        singleEnableBalance = 0.0;
        overflowRatio = 0.0;

    }

    /*** 数量的加减*/
    public void setCountBtnEnable(boolean enabled){
        countInput.setBtnEnable(enabled);
    }

    /**
     * Needs setTradeOperatorParam first, because updateButtonsEnabled touches the buttons. Resets
     * everything, arms both default fills, shows the model's header values, then loads quote,
     * trade info and broker data.
     */
    public void setInitTradeParam(@NonNull StockBaseModel stockBaseModel){
        this.resetAll();
        this.stock = stockBaseModel;
        needPriceFill = true;
        needCountFill = true;
        stockNameText.setText(this.stock.getName());
        currentPriceText.setText(this.stock.getLastPrice());
        changeText.setText(this.stock.getChangeValue());
        if (!TextUtils.isEmpty(stock.getLastPrice())){
            tipIconView.setVisibility(VISIBLE);
        }
        changeRatioText.setText(this.stock.getChangeRatio());
        currentPriceText.setTextColor(configManager.getTextColor(this.stock.getColor()));
        changeText.setTextColor(configManager.getTextColor(this.stock.getColor()));
        changeRatioText.setTextColor(configManager.getTextColor(this.stock.getColor()));
        if ("B".equals(this.operatorType)){
            updateBidAskButtons(stock);
        }else{
            setPriceBtnEnable(true);
        }
        this.refreshQuote(false);
        this.requestQuote();
        this.requestHkBroker();
        this.updateButtonsEnabled(this.stock.getMarket());

    }

    /**
     * Takes EmptyTradeListener because TradeListener is private; callers override only the hooks
     * they need.
     */
    public void setOnTradeChange(@NonNull EmptyTradeListener listener){
        this.tradeListener = listener;
    }

    /*** 输入价格按钮是否可用*/
    public void setPriceBtnEnable(boolean enabled){
        this.priceInput.setBtnEnable(enabled);
    }

    public void setPriceText(String text){
        this.priceInput.setText(text);
    }

    /*** 设置证券类型*/
    public void setStockType(String type){
        this.stockType = type;
        this.refreshAmounts();
    }

    /**
     * Removes any previous row first; a value other than "0" or "B" leaves the container empty
     * while the button fields still point at the old buttons.
     */
    public void setTradeOperatorParam(@NonNull String operatorType){
        this.operatorType = operatorType;
        this.buttonContainer.removeAllViews();
        if ("0".equals(operatorType)){
            this.buttonContainer.addView(this.createBuyButtonView());
        }else if ("B".equals(operatorType)){
            this.buttonContainer.addView(this.createModifyButtonView());
        }
    }

    /*** 价格的inputCallback*/
    private class PriceInputCallback extends OrderEditTextView.InputCallback{

        @Override
        public float getDynamicStep(String stockType, boolean isStep){
            return TradeHelper.getPriceStep(stockType, isStep, stock);
        }

        @Override
        public int getDecimalPlaces(String stockType){
            return CurrencyFormatter.getDecimalPlaces(stockType);
        }

        /**
         * Changes that TradeHelper says to skip leave priceText unchanged; a non-empty price
         * clears the red style and cancels the default price fill.
         */
        @Override
        public void onTextChanged2(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            if (TradeHelper.skipPriceChange(text, priceInput)) {
                return;
            }
            priceText = text.toString();
            if (!priceText.isEmpty()){
                priceInput.setNormalStyle();
                needPriceFill = false;
            }
            refreshAmounts();
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            if (!hasFocus) {
                TradeHelper.formatPriceInput(priceInput, stock);
            }
        }
    }

    /**
     * Mirrors the price callback for quantity: copies the text, clears the red style and cancels
     * the default count fill on non-empty input, and formats on focus loss.
     */
    private class AmountInputCallback extends OrderEditTextView.InputCallback{
        @Override
        public void onTextChanged2(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            countText = text.toString();
            if (!countText.isEmpty()){
                countInput.setNormalStyle();
                needCountFill = false;
            }
            refreshAmounts();
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            if (!hasFocus) {
                TradeHelper.formatCountInput(countInput);
            }
        }
    }

    /**
     * All hooks are no-ops and isBrokerRequired returns false, so by default a new order is never
     * blocked for missing broker data.
     */
    public static class EmptyTradeListener implements TradeListener{
        @Override
        public void onReset(){

        }

        @Override
        public void onBrokerData(TradeBrokerData data){

        }

        @Override
        public void onQuoteApplied(){

        }

        @Override
        public void onQuoteFailed(){

        }

        @Override
        public boolean isBrokerRequired(){
            return false;
        }

        @Override
        public void onGraphRefresh(){

        }
    }

    /*** 交易监听*/
    private interface TradeListener{
        void onReset();

        void onBrokerData(TradeBrokerData data);

        void onQuoteApplied();

        void onQuoteFailed();

        /**
         * Checked by submitOrder only in new-order mode; true stops the order with a snackbar.
         */
        boolean isBrokerRequired();

        void onGraphRefresh();
    }
}
