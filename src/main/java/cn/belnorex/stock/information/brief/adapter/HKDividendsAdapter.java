/*
 * Lists dividend records with an optional header and the base class's optional loading footer;
 * each row shows the ex-dividend date, year end and details taken straight from the record.
 */
package cn.belnorex.stock.information.brief.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.data.network.zeropocket.response.stock.Dividend;
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * 香港分红信息
 */
public class HKDividendsAdapter extends AbsInfoFooterLoadingAdapter<Dividend> {

    public HKDividendsAdapter(RecyclerView recyclerView, boolean enableFooterLoading) {
        // The two-argument form turns the header on.
        this(recyclerView, enableFooterLoading, true);
    }

    public HKDividendsAdapter(RecyclerView recyclerView, boolean enableFooterLoading, boolean enableHeader) {
        super(recyclerView, enableFooterLoading);
        if (enableHeader) {
            // The header is inflated with recyclerView as parent for layout parameters and not
            // attached by the inflater.
            addHeader(LayoutInflater.from(recyclerView.getContext()).inflate(ResourceIds.hk_dividends_header, recyclerView, false));
        }
    }

    @Override
    public RecyclerViewHolder<Dividend> createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; all item rows share this holder type.
        return new DividendViewHolder(parent);
    }

    /**
     * 分红
     */
    public class DividendViewHolder extends RecyclerViewHolder<Dividend> {

        public final TextView yearEndView;
        public final TextView exDateView;
        public final TextView detailsView;

        /**
         * DividendViewHolder is an inner class, so each holder keeps a reference to the enclosing
         * adapter.
         */
        public DividendViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.hk_dividends_item, parent, false));
            exDateView = itemView.findViewById(ViewIds.tv_ex_date);
            yearEndView = itemView.findViewById(ViewIds.tv_year_end);
            detailsView = itemView.findViewById(ViewIds.tv_details);
        }

        @Override
        public void onBindItem(Dividend item, int position) {
            // Each field is passed to setText unchanged.
            exDateView.setText(item.getExDate());
            yearEndView.setText(item.getYearEnd());
            detailsView.setText(item.getDetails());
        }
    }

}
