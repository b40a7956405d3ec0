/*
 * Lists the account's orders or trades for today or for a date range, optionally limited to cash,
 * driven by an OrderParam that arrives through the Intent or comes back from OrderQueryActivity.
 * initView reads the parameters, builds a plain list and a pinned-section list, and labels the
 * range through updateTimeRange. onResume then picks one of five presenter queries. Results come
 * back through the OrderHistoryView methods: showOrderList fills the plain list and
 * showGroupedOrderList fills the sectioned one, each showing an empty-state tip when there are no
 * rows.
 */
package com.zenbedex.ui.trade;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbedex.AccountManager;
import com.zenbedex.R;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.core.base.Analytics;
import com.zenbedex.presenter.trade.OrderHistoryPresenter;
import com.zenbedex.view.trade.OrderHistoryView;
import com.zenbedex.http.model.trade.OrderInfoArrayResp;
import com.zenbedex.http.model.trade.OrderInfoResp;
import com.zenbedex.ui.trade.adapter.OrderQueryMode;
import com.zenbedex.ui.trade.adapter.OrderHistoryListAdapter;
import com.zenbedex.widget.market.PinnedSectionListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity implements OrderHistoryView {
    private ListView listView;
    private PinnedSectionListView headerListView;
    private OrderHistoryListAdapter listAdapter;
    private OrderQueryMode headerAdapter;
    private OrderHistoryPresenter presenter;
    private String marketId = "";
    private String fromDate = "";
    private String toDate = "";
    private boolean isToday = false;
    private View emptyView;
    private TextView timeRangeView;
    private TextView titleView;
    private TextView tipView;
    private int queryType;
    private TextView rightTextView;
    private boolean isCashForce = false;

    /**
     * Swaps the lists and sets the range label. Today shows the plain list with today's date. A
     * single day or a span shows the sectioned list with one date or a "from to" pair, each
     * converted from yyyyMMdd to yyyy-MM-dd. When the range is not today and either date is empty,
     * nothing is changed.
     */
    private void updateTimeRange() {
        if (isToday) {
            headerListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            timeRangeView.setText(this.getResources().getString(R.string.today) + "（" + DateUtils.format(new Date(), "yyyy-MM-dd") + "）");
        } else if (!TextUtils.isEmpty(fromDate) & fromDate.equals(toDate)) {
            headerListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            timeRangeView.setText(DateUtils.convert(fromDate, "yyyyMMdd", "yyyy-MM-dd"));
        } else if (!TextUtils.isEmpty(fromDate) & !TextUtils.isEmpty(toDate) & !fromDate.equals(toDate)) {
            headerListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            timeRangeView.setText(DateUtils.convert(fromDate, "yyyyMMdd", "yyyy-MM-dd") + this.getResources().getString(R.string.to) + DateUtils.convert(toDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showOrderList(List<OrderInfoResp.OrderInfo> data) {
        // Shows the plain list and replaces its rows with this result.
        headerListView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listAdapter.setData(data);
        // An empty result shows emptyView with a tip chosen by queryType: no_record for order
        // queries and no_trade_record for anything else.
        if (data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            if (queryType == OrderQueryMode.TYPE_ORDER)
                tipView.setText(getResources().getString(R.string.no_record));
            else
                tipView.setText(getResources().getString(R.string.no_trade_record));
        } else
            emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showGroupedOrderList(List<OrderInfoArrayResp.OrderInfoBean> data) {
        // Same empty-state rule as showOrderList, but for the sectioned list.
        headerListView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        headerAdapter.setData(data);
        if (data.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            if (queryType == OrderQueryMode.TYPE_ORDER)
                tipView.setText(getResources().getString(R.string.no_record));
            else
                tipView.setText(getResources().getString(R.string.no_trade_record));
        } else
            emptyView.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        setContentView(R.layout.order_history);
        // Without an OrderParam the fields keep their defaults: no market, empty dates, queryType
        // 0, not today and not cash-only.
        OrderParam param = (OrderParam) getIntent().getSerializableExtra("ORDERPARAM");
        registerEvent("logout_event");
        if (param != null) {
            marketId = param.marketID;
            fromDate = param.fromDateTime;
            toDate = param.toDateTime;
            queryType = param.queryType;
            isToday = param.isToday;
            isCashForce = param.isCashForce;
        }
        this.findViewById(R.id.back).setOnClickListener(v -> finish());

        presenter = new OrderHistoryPresenter(this);
        emptyView = this.findViewById(R.id.no_record);
        timeRangeView = (TextView) this.findViewById(R.id.time_to_time);
        titleView = (TextView) this.findViewById(R.id.title);
        tipView = (TextView) this.findViewById(R.id.tip);
        rightTextView = (TextView) this.findViewById(R.id.rightText);
        // Opens a new instance of this screen for cash-only trades across all markets, from
        // DateUtils' default start date through today.
        rightTextView.setOnClickListener(v -> {
            OrderParam orderParam = new OrderParam();
            orderParam.fromDateTime = DateUtils.getDefaultStartDate("yyyyMMdd");
            orderParam.toDateTime = DateUtils.format(new Date(), "yyyyMMdd");
            orderParam.marketID = "";
            orderParam.queryType = OrderQueryMode.TYPE_TRADE;
            orderParam.isCashForce = true;
            Intent intent = new Intent(this, OrderHistoryActivity.class);
            intent.putExtra("ORDERPARAM", orderParam);
            this.startActivity(intent);
        });

        // Both adapters get onResume as a callback, which re-runs the shortcut visibility check
        // and the presenter query. The plain list's adapter is always built in order mode,
        // whatever queryType is.
        headerAdapter = new OrderQueryMode(this, isCashForce, queryType, this::onResume);
        listAdapter = new OrderHistoryListAdapter(this, OrderQueryMode.TYPE_ORDER, this::onResume);

        if (queryType == OrderQueryMode.TYPE_ORDER) {
            titleView.setText(getResources().getString(R.string.order_detail));
        } else {
            if (isCashForce) {
                titleView.setText(getResources().getString(R.string.cash_history_order));
            } else {
                titleView.setText(getResources().getString(R.string.history_order));
            }
        }

        // Tapping the header opens OrderQueryActivity with the current query type under request
        // code 1, and the chosen parameters come back in onActivityResult.
        findViewById(R.id.head).setOnClickListener(v -> {
            Analytics.onEvent(this, "V2_T2_05_004");
            Intent intent = new Intent(this, OrderQueryActivity.class);
            intent.putExtra("param", queryType);
            startActivityForResult(intent, 1);
            if (queryType == OrderQueryMode.TYPE_ORDER)
                Analytics.onEvent(this, "V2_T2_05_005");
        });

        headerListView = (PinnedSectionListView) this.findViewById(R.id.header_listView);
        headerListView.setShadowVisible(false);
        headerListView.setDividerHeight(0);
        headerListView.setSelector(R.drawable.list_item_white_selector);
        headerListView.setAdapter(headerAdapter);

        listView = (ListView) this.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setSelector(R.drawable.list_item_white_selector);
        listView.setAdapter(listAdapter);
        // Called last because it sets the visibility of both lists, which are only looked up just
        // above.
        updateTimeRange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent with extras is accepted, whatever the request or result code.
        // isCashForce is not replaced, so a cash-only screen stays cash-only. The new query runs
        // in onResume, which Android calls after this method when the activity comes back to the
        // front.
        if (data != null && data.getExtras() != null) {
            OrderParam param = (OrderParam) data.getExtras().getSerializable("ORDERPARAM");
            if (param != null) {
                marketId = param.marketID;
                fromDate = param.fromDateTime;
                toDate = param.toDateTime;
                queryType = param.queryType;
                isToday = param.isToday;
            }
            // The label is refreshed even when the extras hold no OrderParam.
            updateTimeRange();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cash-history shortcut appears only on a non-cash trade query, and only if the
        // account has a cash account. The screen it opens is cash-only, so it never offers the
        // shortcut again.
        if (queryType == OrderQueryMode.TYPE_TRADE && !isCashForce && AccountManager.getInstance().hasCashAccount()) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        // Today takes precedence over queryType and isCashForce. Otherwise that pair picks order
        // or trade history, cash or regular, and each query gets the market and the yyyyMMdd
        // range.
        if (isToday)
            presenter.queryTodayOrders();
        else {
            if (queryType == OrderQueryMode.TYPE_ORDER)
                if (isCashForce)
                    presenter.queryCashHistoryOrders(marketId, fromDate, toDate);
                else
                    presenter.queryHistoryOrders(marketId, fromDate, toDate);
            else {
                if (isCashForce)
                    presenter.queryCashHistoryTrades(marketId, fromDate, toDate);
                else
                    presenter.queryHistoryTrades(marketId, fromDate, toDate);
            }
        }
    }

    /**
     * Query parameters passed as a Serializable extra under "ORDERPARAM", both into this screen
     * and back in an activity result. The dates are yyyyMMdd strings, and queryType is compared
     * with OrderQueryMode.TYPE_ORDER and TYPE_TRADE.
     */
    public static class OrderParam implements Serializable {
        public String marketID;
        public String fromDateTime;
        public String toDateTime;
        public int queryType;
        public boolean isToday = false;
        public boolean isCashForce = false;
    }
}
