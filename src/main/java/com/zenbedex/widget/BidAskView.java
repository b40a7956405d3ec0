/*
 * Shows an order-book ladder in which each row pairs one bid level with the ask level at the same
 * index. A bar and two labels above the list give the bid and ask percentages. Callers feed data
 * through setBrokerData or setStockBidAskData. Both flatten the levels into string maps in rows
 * and then call updateBidListView, which refreshes the adapter and resizes the list to its
 * content. The inner adapter reads rows by position, remembers the last price for each row and
 * wires row clicks to OnBidAskListener. The updating flag is shared between the resize step and
 * the adapter's binding.
 */
package com.zenbedex.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.utils.ConditionUtils;
import com.zenbedex.common.utils.NumberUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.http.model.market.StockDetailResp;
import com.zenbedex.http.model.market.TradeBrokerData;
import com.zenbedex.reportlibrary.RDLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bid & Ask 视图
 */
public class BidAskView extends LinearLayout {
    /**
     * Map keys for one row. Every row map holds all eight keys, with the buy side taken from the
     * bid level and the sell side from the ask level.
     */
    private final String buyKey = "buy";
    private final String buyPriceKey = "buyPrice";
    private final String buyCountKey = "buyCount";
    private final String buyColorKey = "buyColor";
    private final String sellKey = "sell";
    private final String sellPriceKey = "sellPrice";
    private final String sellCountKey = "sellCount";
    private final String sellColorKey = "sellColor";
    private TextView buyText;
    private TextView sellText;
    private ProgressBar progress;
    private TextView totalBidText;
    private TextView totalAskText;
    private View bidAskSpaceView;
    private ListView listView;
    /**
     * Rebuilt in full by each data setter and read by position in the adapter.
     */
    private List<Map<String, String>> rows = new ArrayList<>();
    private BidAskAdapter adapter;
    private String bidPercent;
    private String askPercent;
    private View footerView;
    private AppConfig appConfigManager;
    /**
     * Stays -1 until setNumber first applies a level. applyLevel(int) returns only 1, 5 or 10, so
     * the value never goes back to -1.
     */
    private int number = -1;
    /**
     * True while updateBidListView runs; bindView does nothing while it is set.
     */
    private boolean updating = false;
    private OnBidAskListener onBidAskListener;

    public BidAskView(Context context) {
        super(context);
        init(context);
    }

    public BidAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BidAskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Maps 1 to one row and 5 to five rows. Every other value, including 0 or 10, gives ten rows.
     * The header labels are updated to the chosen level word.
     */
    private int applyLevel(int numberLevel) {
        int rows = 10;
        String level = AppUtils.getString(R.string.number_ten);
        if (numberLevel == 1) {
            rows = 1;
            level = AppUtils.getString(R.string.number_one);
        } else if (numberLevel == 5) {
            rows = 5;
            level = AppUtils.getString(R.string.number_five);
        }

        buyText.setText(getResources().getString(R.string.buy_level, level));
        sellText.setText(getResources().getString(R.string.sell_level, level));

        return rows;
    }

    /**
     * Works like the int version but decides the level through ConditionUtils. A null level
     * returns -1 and leaves the headers untouched.
     */
    private int applyLevel(String numberLevel) {
        int rows = -1;

        if (numberLevel == null) {
            return rows;
        }
        rows = 10;
        String level = AppUtils.getString(R.string.number_ten);
        if (ConditionUtils.isSingleLevel(numberLevel)) {
            rows = 1;
            level = AppUtils.getString(R.string.number_one);
        } else if (ConditionUtils.isFiveLevel(numberLevel)) {
            rows = 5;
            level = AppUtils.getString(R.string.number_five);
        }

        buyText.setText(getResources().getString(R.string.buy_level, level));
        sellText.setText(getResources().getString(R.string.sell_level, level));

        return rows;
    }


    private void initViews() {
        RDLog.d("init BidListView");
        buyText = ((TextView) findViewById(R.id.buyText));
        sellText = ((TextView) findViewById(R.id.sellText));
        progress = ((ProgressBar) findViewById(R.id.progress));
        totalBidText = ((TextView) findViewById(R.id.totalBid));
        totalAskText = ((TextView) findViewById(R.id.totalAsk));
        bidAskSpaceView = findViewById(R.id.bid_ask_space);
        listView = ((ListView) findViewById(R.id.listView));
        adapter = new BidAskAdapter();
        listView.setAdapter(adapter);

    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.stock_sale_and_buy_level, this, true);

        initViews();

        createFooter(context);
    }

    /**
     * The footer is inflated once here. updateBidListView attaches it to the list only when there
     * are more than ten rows.
     */
    private View createFooter(Context context) {

        footerView = View.inflate(context, R.layout.bid_ask_footer_view, null);

        return footerView;
    }

    /**
     * Order matters here: the adapter is notified first so that getCount reflects the new rows,
     * and only then is one row measured to compute the list height.
     */
    private void updateBidListView() {

        RDLog.d("updateBidListView: call bidListView update.");
        updating = true;

        float bidP = 0;
        float askP = 0;
        // A trailing percent sign is dropped before parsing. For example, "62.5%" becomes 62.5, and the
        // progress bar shows 62. Missing or unparsable values count as 0.
        bidP = parsePercent(bidPercent);
        askP = parsePercent(askPercent);
        // When both sides parse to 0, the bar keeps its previous progress.
        if (Float.compare(askP + bidP, 0.0f) != 0) {
            progress.setProgress((int) bidP);
        }

        totalBidText.setText(bidPercent);
        totalAskText.setText(askPercent);

        adapter.notifyDataSetChanged();

        // Because updating is still true, bindView returns at once, so this row is inflated for
        // measuring but left unbound. That also keeps this call from reading rows when the list is
        // empty.
        View child = listView.getAdapter().getView(0, null, listView);
        // Measure one row to size the list
        child.measure(0, 0);
        int height = 0;

        // Removed before the check so the footer is never added twice across updates.
        listView.removeFooterView(footerView);

        // With more than ten rows, the height is fixed at 6.7 rows so the list scrolls, the footer
        // is appended and the spacer is shown. For a 40 px row that gives 268 px.
        if (listView.getAdapter().getCount() > 10) {
            height += child.getMeasuredHeight() * 6.7;
            listView.addFooterView(footerView);

            bidAskSpaceView.setVisibility(VISIBLE);
        } else {
            // Otherwise the list fits every row; for example, 5 rows of 40 px give 200 px.
            height = child.getMeasuredHeight() * (listView.getAdapter().getCount()) + height;
            bidAskSpaceView.setVisibility(GONE);
        }


        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) listView
                .getLayoutParams();
        // Adds one divider per row, so 5 rows with 1 px dividers give 200 + 5 = 205 px.
        params.height = height + (listView.getDividerHeight() * (listView
                .getAdapter().getCount()));
        listView.setLayoutParams(params);

        // Rows bound from here on, during the next layout pass, are filled normally.
        updating = false;

        RDLog.d("updateBidListView: call bidListView update finished.");
    }

    /**
     * Returns 0 for null, empty or non-numeric text. A single trailing percent sign is stripped
     * and whitespace trimmed before parsing.
     */
    private float parsePercent(String percent) {
        if (percent == null || percent.length() == 0) {
            return 0;
        }
        String value = percent.endsWith("%") ? percent.substring(0, percent.length() - 1) : percent;
        try {
            return Float.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Fetches the AppConfig singleton lazily, on the first colour lookup.
     */
    private AppConfig getAppConfigManager() {
        if (appConfigManager == null) {
            appConfigManager = AppConfig.getInstance();
        }
        return appConfigManager;
    }

    /**
     * Skips the update entirely when asks or the bid percentage is missing, so the previous rows
     * stay shown. The row count follows the bids list, so asks needs at least as many entries as
     * bids, or get throws IndexOutOfBoundsException. The level only changes the header text; the
     * row count it returns is not used.
     */
    public void setBrokerData(@NonNull TradeBrokerData pData, String level) {

        if (pData.getAsks() == null) {
            return;
        }

        if (pData.getBidper() == null) {
            return;
        }

        applyLevel(level);
        List<TradeBrokerData.BrokerData> bid = pData.getBids();
        List<TradeBrokerData.BrokerData> ask = pData.getAsks();

        rows.clear();

        for (int i = 0; i < bid.size(); i++) {
            final Map<String, String> map = new HashMap<>(8);

            TradeBrokerData.BrokerData bData = bid.get(i);
            map.put(buyKey, bData.getTitle());
            map.put(buyPriceKey, bData.getPrice());
            map.put(buyCountKey, bData.getNum());
            map.put(buyColorKey, bData.getColor());

            bData = ask.get(i);
            map.put(sellKey, bData.getTitle());
            map.put(sellPriceKey, bData.getPrice());
            map.put(sellCountKey, bData.getNum());
            map.put(sellColorKey, bData.getColor());

            rows.add(map);
        }

        bidPercent = pData.getBidper();
        askPercent = pData.getAskper();

        updateBidListView();

    }

    /**
     * Only the first call has any effect, because number is -1 only until then.
     */
    public void setNumber(int number) {
        if (this.number == -1) {
            this.number = applyLevel(number);
        }
    }

    /**
     * Only rows bound after this call get click handlers.
     */
    public void setOnBidAskListener(@NonNull OnBidAskListener listener) {
        this.onBidAskListener = listener;
    }

    /**
     * Follows the same flow as setBrokerData but without its null checks: bid and ask must be
     * non-null, and ask must be at least as long as bid. The numeric colour type is stored as
     * text, so both setters produce the same row format.
     */
    public void setStockBidAskData(@NonNull StockDetailResp data) {
        List<StockDetailResp.LevelBean> bid = data.getBid();
        List<StockDetailResp.LevelBean> ask = data.getAsk();

        rows.clear();

        for (int i = 0; i < bid.size(); i++) {
            final Map<String, String> map = new HashMap<>(8);

            StockDetailResp.LevelBean bData = bid.get(i);
            map.put(buyKey, bData.getTitle());
            map.put(buyPriceKey, bData.getPrice());
            map.put(buyCountKey, bData.getAmount());
            map.put(buyColorKey, bData.getColorType() + "");

            bData = ask.get(i);
            map.put(sellKey, bData.getTitle());
            map.put(sellPriceKey, bData.getPrice());
            map.put(sellCountKey, bData.getAmount());
            map.put(sellColorKey, bData.getColorType() + "");

            rows.add(map);
        }

        bidPercent = data.getBidper();
        askPercent = data.getAskper();

        updateBidListView();
    }

    public interface OnBidAskListener {
        void onBidAskClick(BidAskType type, String price);
    }

    public enum BidAskType {
        BUY, SELL
    }

    /**
     * Bid & Ask 视图填充适配器
     */
    class BidAskAdapter extends BaseAdapter {

        /**
         * Holds the last seen price for each row. Buy prices are keyed by row position and sell
         * prices by position + 100, so the two key ranges stay apart while there are fewer than
         * 100 rows.
         */
        private SparseArray<Float> prices = new SparseArray<>();

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns no item objects; rows is read directly instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // Reuses a recycled row view when one is offered.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.stock_sale_and_buy_level_listview_item, null);
            }

            // Any exception while binding is logged, and the row view is still returned.
            try {
                bindView(i, view);
            } catch (Exception e) {
                RDLog.e(e.getMessage());
            }

            return view;
        }

        private void bindView(final int position, final View view) {

            if (updating) {
                return;
            }

            // Item View内部 View获取
            TextView buyTextView, buyPriceTextView, sellTextView, sellPriceTextView, buyCountTextView, sellCountTextView;
            buyTextView = (TextView) view.findViewById(R.id.buy);
            buyPriceTextView = (TextView) view.findViewById(R.id.buyPrice);
            buyCountTextView = (TextView) view.findViewById(R.id.buyCount);
            sellTextView = (TextView) view.findViewById(R.id.sell);
            sellPriceTextView = (TextView) view.findViewById(R.id.sellPrice);
            sellCountTextView = (TextView) view.findViewById(R.id.sellCount);

            final Map<String, String> maps = rows.get(position);
            // The colour strings are parsed to ints, with 0 as the fallback, and AppConfig turns
            // them into colours.
            buyPriceTextView.setTextColor(getAppConfigManager().getColor(NumberUtils.parse(maps.get(buyColorKey), 0)));
            sellPriceTextView.setTextColor(getAppConfigManager().getColor(NumberUtils.parse(maps.get(sellColorKey), 0)));

            Float newBuyPrice = NumberUtils.parse(maps.get(buyPriceKey), 0.0f);
            Float newSellPrice = NumberUtils.parse(maps.get(sellPriceKey), 0.0f);

            // The first bind of a row only records its prices. Later binds overwrite the stored
            // price when the new one differs, as judged by cb and cs.
            Float buyPrice = getBuyPrice(position);
            if (buyPrice == null) {
                setBuyPrice(position, newBuyPrice);
            }
            Float sellPrice = getSellPrice(position);
            if (sellPrice == null) {
                setSellPrice(position, newSellPrice);
            }

            final int cb = NumberUtils.compare(newBuyPrice, buyPrice);
            if (buyPrice != null && cb != 0) {
                setBuyPrice(position, newBuyPrice);
            }
            final int cs = NumberUtils.compare(newSellPrice, sellPrice);
            if (sellPrice != null && cs != 0) {
                setSellPrice(position, newSellPrice);
            }

            // 绑定视图关联数据
            buyTextView.setText(maps.get(buyKey));
            buyPriceTextView.setText(maps.get(buyPriceKey));
            sellTextView.setText(maps.get(sellKey));
            sellPriceTextView.setText(maps.get(sellPriceKey));
            buyCountTextView.setText(maps.get(buyCountKey));
            sellCountTextView.setText(maps.get(sellCountKey));

            // A new listener is created on each bind and captures this row's map, so a click
            // reports the price text of the row this view currently shows.
            if (onBidAskListener != null) {
                final View.OnClickListener bidAskListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {

                            case R.id.buyLayout:
                                onBidAskListener.onBidAskClick(BidAskType.BUY, maps.get(buyPriceKey));
                                break;
                            case R.id.sellLayout:
                                onBidAskListener.onBidAskClick(BidAskType.SELL, maps.get(sellPriceKey));
                                break;
                        }
                    }
                };

                view.findViewById(R.id.buyLayout).setOnClickListener(bidAskListener);
                view.findViewById(R.id.sellLayout).setOnClickListener(bidAskListener);
            }
        }

        /**
         * Returns null until the row has been bound at least once.
         */
        public Float getBuyPrice(int position) {
            return prices.get(position);
        }

        public void setBuyPrice(int position, Float price) {
            prices.put(position, price);
        }

        public Float getSellPrice(int position) {
            return prices.get(position + 100);
        }

        public void setSellPrice(int position, Float price) {
            prices.put(position + 100, price);
        }


    }
}
