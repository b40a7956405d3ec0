/*
 * Shows share repurchase records as rows in a list that can also carry an optional header and the
 * base class's optional loading footer. Each row takes its average paid, purchase number and
 * trading date from the record as given, with no formatting.
 */
package cn.belnorex.stock.information.brief.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.data.network.zeropocket.response.stock.ShareRepurchase;
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder;

import app.res.ViewIds;
import app.res.ResourceIds;

// 回购更新
public class CompanyBuyBackAdapter extends AbsInfoFooterLoadingAdapter<ShareRepurchase> {


    public CompanyBuyBackAdapter(RecyclerView recyclerView, boolean enableFooterLoading) {
        // Defaults enableHeader to true, so the header row is shown.
        this(recyclerView, enableFooterLoading, true);
    }

    public CompanyBuyBackAdapter(RecyclerView recyclerView, boolean enableFooterLoading, boolean enableHeader) {
        super(recyclerView, enableFooterLoading);
        if (enableHeader) {
            // The header is inflated with recyclerView as parent for layout parameters but not
            // attached by the inflater; addHeader takes it.
            addHeader(LayoutInflater.from(recyclerView.getContext()).inflate(ResourceIds.company_buy_back_header, recyclerView, false));
        }
    }

    @Override
    public RecyclerViewHolder<ShareRepurchase> createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every item row uses the same holder.
        return new CompanyBuyBackViewHolder(parent);
    }

    /**
     * 回购
     */
    public static class CompanyBuyBackViewHolder extends RecyclerViewHolder<ShareRepurchase> {

        public final TextView avgPaidView;
        public final TextView purchaseNumberView;
        public final TextView tradingDateView;

        /**
         * Each holder inflates its own row, unattached, from parent's context; the nested class is
         * static, so it keeps no reference to the adapter.
         */
        public CompanyBuyBackViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.company_buy_back_item, parent, false));
            avgPaidView = itemView.findViewById(ViewIds.tv_avg_paid);
            purchaseNumberView = itemView.findViewById(ViewIds.tv_purchase_number);
            tradingDateView = itemView.findViewById(ViewIds.tv_trading_date);
        }

        @Override
        public void onBindItem(ShareRepurchase item, int position) {
            // Values go to setText directly, so each row shows the record's fields exactly as they
            // arrive.
            avgPaidView.setText(item.getAvgPaid());
            purchaseNumberView.setText(item.getPurchaseNumber());
            tradingDateView.setText(item.getTradingDate());
        }
    }
}
