/*
 * Lists shareholding change records under a header that is always added, with the base class's
 * optional loading footer. Each row shows the shareholder and trade date unchanged. The trade
 * number goes through NumberFormatUtils.formatUnitsString with the application context, the result
 * of LocaleUtils.isEnglish and true.
 */
package cn.belnorex.stock.information.brief.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.base.component.BaseApp;
import cn.belnorex.base.utils.LocaleUtils;
import cn.belnorex.data.network.zeropocket.response.stock.ShareholdingChange;
import cn.belnorex.middleware.helper.NumberFormatUtils;
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * 主要股东 股权变动 adapter
 */
public class StockOwnerChangeAdapter extends AbsInfoFooterLoadingAdapter<ShareholdingChange> {


    public StockOwnerChangeAdapter(RecyclerView recyclerView, boolean enableFooterLoading) {
        super(recyclerView, enableFooterLoading);
        // Unlike the buy-back and dividend adapters, there is no header flag here: the header is
        // always inflated and added.
        addHeader(LayoutInflater.from(recyclerView.getContext()).inflate(ResourceIds.stock_owner_change_header, recyclerView, false));
    }

    @Override
    public RecyclerViewHolder<ShareholdingChange> createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every item row uses this holder.
        return new ShareholdingChangeViewHolder(parent);
    }

    /**
     * 股权变动 ViewHolder
     */
    public class ShareholdingChangeViewHolder extends RecyclerViewHolder<ShareholdingChange> {

        public Context context;

        public final TextView tradeNumberView;
        public final TextView shareholderView;
        public final TextView tradeDateView;

        public ShareholdingChangeViewHolder(ViewGroup parent) {
            // The row is inflated from parent's context with parent for layout parameters, without
            // attaching it.
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.stock_owner_change_item, parent, false));
            context = parent.getContext();
            tradeNumberView = itemView.findViewById(ViewIds.tv_trade_number);
            shareholderView = itemView.findViewById(ViewIds.tv_shareholder);
            tradeDateView = itemView.findViewById(ViewIds.tv_trade_date);
        }


        @Override
        public void onBindItem(ShareholdingChange item, int position) {
            // LocaleUtils.isEnglish is read on every bind rather than stored, and formatting uses
            // the application context from BaseApp rather than the parent's.
            tradeNumberView.setText(NumberFormatUtils.formatUnitsString(BaseApp.getAppContext(), item.getTradeNumber(), LocaleUtils.isEnglish(), true));
            shareholderView.setText(item.getShareholder());
            tradeDateView.setText(item.getTradeDate());
        }
    }
}
