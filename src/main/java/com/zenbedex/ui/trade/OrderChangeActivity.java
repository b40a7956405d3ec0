/*
 * Screen for changing an existing order. It receives an OrderModel through its Intent, seeds
 * TradeInformationView with the order's stock, price and remaining volume, and shows a bid/ask
 * panel whose taps fill in the price. Quotes are refreshed on resume, on pull-to-refresh and on
 * timed market notifications; the timed ones fetch only while the activity is between onResume and
 * onStop. A network-change broadcast starts or stops the view's auto refresh, and onDestroy undoes
 * the registrations made in initView.
 */
package com.zenbedex.ui.trade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.ViewUtils;
import com.zenbedex.common.util.NumberUtils;
import com.zenbedex.common.util.ConditionUtils;
import com.zenbedex.common.util.CurrencyFormatter;
import com.zenbedex.common.receiver.ActionReceiver;
import com.zenbedex.common.BroadcastHelper;
import com.zenbedex.core.EventCenter;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.presenter.market.MarketDataObserver;
import com.zenbedex.http.model.market.TradeBrokerData;
import com.zenbedex.model.OrderModel;
import com.zenbedex.model.StockBaseModel;
import com.zenbedex.reportlibrary.RDLog;
import com.zenbedex.widget.BidAskView;
import com.zenbedex.widget.SuperScrollView;
import com.zenbedex.widget.pullRefresh.PullToRefreshLayout;
import com.zenbedex.widget.trade.TradeInformationView;

public class OrderChangeActivity extends BaseActivity implements MarketDataObserver {
    private PullToRefreshLayout refreshLayout;
    private TradeInformationView tradeInfoView;
    private BidAskView bidAskView;
    private String marketCode = "";
    private boolean resumed = false;
    private BroadcastReceiver networkReceiver;

    /**
     * The OrderModel travels as a Serializable extra under "ORDER_PARAM", the key initView reads
     * back.
     */
    public static void start(Context context, OrderModel orderModel) {
        Intent intent = new Intent(context, OrderChangeActivity.class);
        intent.putExtra("ORDER_PARAM", orderModel);
        ViewUtils.startActivity(context, intent);
    }

    @Override
    public void onMarketRefresh(boolean isTimedNotification, boolean pullRefresh, boolean isLoading) {
        // The graph is redrawn on every notification. The quote is refetched only when
        // ConditionUtils allows it for this market and the screen is resumed, and for the "hk"
        // market only if the account has HK real-time quotes.
        tradeInfoView.refreshGraph();
        if (ConditionUtils.shouldRefresh(marketCode, isTimedNotification, pullRefresh, isLoading) && resumed) {
            if (AccountManager.getInstance().hasHkRealtimeQuote() || !"hk".equals(marketCode)) {
                tradeInfoView.refreshQuote(true);
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.order_change_layout);
        tradeInfoView = findViewById(R.id.tradeInfoView);

        // Without an order there is nothing to edit, so the activity closes before wiring any
        // listeners or receivers.
        OrderModel model = (OrderModel) getIntent().getSerializableExtra("ORDER_PARAM");
        if (model == null) {
            this.finish();
            return;
        }

        tradeInfoView.setPriceBtnEnable(true);
        tradeInfoView.setCountBtnEnable(true);
        tradeInfoView.setTradeOperatorParam("B");

        refreshLayout = findViewById(R.id.pull_refresh_view);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // A manual pull refetches the quote; the spinner is closed by onQuoteApplied or
        // onQuoteFailed in the trade listener below.
        refreshLayout.setRefreshListener(pullToRefreshLayout -> {
            RDLog.d("Position onRefresh");
            tradeInfoView.refreshQuote(false);
        });

        ((SuperScrollView) this.findViewById(R.id.scroll_view)).setOnScrollChangeListener((v1, scrollState) ->
                refreshLayout.setEnabled(scrollState == SuperScrollView.ScrollState.TOP)
        );

        tradeInfoView.setOnTradeChange(new TradeInformationView.EmptyTradeListener() {
            @Override
            public void onReset() {
                bidAskView.setVisibility(View.GONE);
            }

            @Override
            public void onBrokerData(TradeBrokerData brokerData) {
                // A null brokerData leaves the panel as it was, so after onReset it stays hidden
                // until non-null data arrives.
                if (brokerData != null) {
                    bidAskView.setVisibility(View.VISIBLE);
                    bidAskView.setBrokerData(brokerData, marketCode);
                }
            }

            @Override
            public void onQuoteApplied() {
                // refreshComplete is called only while a pull is in progress, so quotes from timed
                // or resume refreshes leave the layout alone.
                if (refreshLayout.isRefreshing())
                    refreshLayout.refreshComplete(true);
            }

            @Override
            public void onQuoteFailed() {
                if (refreshLayout.isRefreshing())
                    refreshLayout.refreshComplete(false);
            }
        });

        TextView orderState = this.findViewById(R.id.order_state);
        TextView stockCode = this.findViewById(R.id.stock_code);
        TextView transactionHint = this.findViewById(R.id.transaction_hint);

        //摆盘
        bidAskView = this.findViewById(R.id.bid_ask);
        // The trade listener above dereferences this field, so it must be assigned before any of
        // those callbacks run. Tapping a price level copies its price into the price input.
        bidAskView.setOnBidAskListener((type, price) -> tradeInfoView.setPriceText(price));

        this.findViewById(R.id.back).setOnClickListener(v -> this.finish());

        marketCode = model.marketCode;

        long exceutedCount = NumberUtils.toLong(model.businessVol);
        // Remaining volume is ordered minus executed. For example, orderVol "1000" and businessVol
        // "300" give 300 executed and 700 remaining.
        long validCount = NumberUtils.toLong(model.orderVol) - exceutedCount;

        tradeInfoView.setInitTradeParam(StockBaseModel.newBuilder()
                .stockName(model.stockName)
                .marketCode(marketCode)
                .bidAsk(model.bidAsk)
                .stockCode(model.stockCode)
                .businessVol(exceutedCount)
                .remainVol(validCount)
                .orderId(model.orderID)
                .orderPrice(model.orderPrice)
                .changeRate("--")
                .change("--")
                .lastPrice("--")
                .build());

        tradeInfoView.applyInitParam();

        stockCode.setText(String.format("%s %s", model.marketCode.toUpperCase(), model.stockCode));
        orderState.setText(CurrencyFormatter.orderPropText(model.orderProp));

        tradeInfoView.setStockType(model.orderProp);
        // orderProp sets the price input and the hint. "w" hides both, and "d" hides the price and
        // shows the auction hint. "g" shows the price with the auction-limit hint, and any other
        // value shows the price with no hint.
        if (!"w".equals(model.orderProp)) {
            if ("d".equals(model.orderProp)) {
                tradeInfoView.hidePriceInput();
                transactionHint.setVisibility(View.VISIBLE);
                transactionHint.setText(R.string.str_auction);
            } else {
                tradeInfoView.showPriceInput();
                if ("g".equals(model.orderProp)) {
                    transactionHint.setVisibility(View.VISIBLE);
                    transactionHint.setText(R.string.str_auction_limit);
                } else {
                    transactionHint.setVisibility(View.GONE);
                }
            }
        } else {
            tradeInfoView.hidePriceInput();
            transactionHint.setVisibility(View.GONE);
        }

        EventCenter.getInstance().register(this);

        networkReceiver = new ActionReceiver(this) {
            @Override
            public void onReceiveAction(Context context, Intent intent) {
                // A missing "network" extra counts as connected, so only an explicit false stops
                // auto refresh.
                if (intent.getBooleanExtra("network", true)) {
                    tradeInfoView.startAutoRefresh();
                } else {
                    tradeInfoView.stopAutoRefresh();
                }
            }
        };
        this.registerEvents(new String[]{"logout_event", "tradePasswordLocked"});
        BroadcastHelper.registerReceiver(networkReceiver, new String[]{"networkChange"});
    }

    @Override
    public void onDestroy() {
        // Undoes the EventCenter and broadcast registrations from initView and stops the view's
        // auto refresh.
        super.onDestroy();
        EventCenter.getInstance().unregister(this);
        BroadcastHelper.unregisterReceivers(new BroadcastReceiver[]{networkReceiver});
        tradeInfoView.stopAutoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables quote fetches from timed notifications, and the immediate refreshQuote
        // catches up on any that were skipped while stopped. The margin row is shown only for
        // margin or credit accounts on a market that ConditionUtils.isMarginMarket accepts.
        resumed = true;
        tradeInfoView.refreshQuote(false);
        tradeInfoView.setMarginVisible((AccountManager.getInstance().isMarginAccount() || AccountManager.getInstance().isCreditAccount()) && ConditionUtils.isMarginMarket(marketCode));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so a paused but still visible screen keeps
        // fetching quotes on timed notifications.
        resumed = false;
    }
}
