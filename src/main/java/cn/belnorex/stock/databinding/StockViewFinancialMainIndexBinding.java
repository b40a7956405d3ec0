/*
 * Binds the financial main-index layout, which has eight views: three plain TextViews, a
 * HighlightCombinedChart, a ThreeItemTableView, a RecyclerView, a FailedLoadingEmptyLayout and a
 * DrawableTextView. inflate attaches the layout to a parent and binds that parent, so getRoot
 * returns it. bind searches the root's descendants one ID at a time in the order the fields are
 * declared. It constructs the binding only after all eight are found, and otherwise throws a
 * NullPointerException naming the first missing ID. Some IDs are shared with the balance-sheet and
 * income-statement bindings: idFinancialStateView, and idTvReportType for tvReportType.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DrawableTextView;
import cn.belnorex.stock.widget.table.ThreeItemTableView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.github.mikephil.charting.custom.chart.HighlightCombinedChart;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockViewFinancialMainIndexBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView coreIndexGrowthRate;
    @NonNull
    public final HighlightCombinedChart indexChart;
    @NonNull
    public final ThreeItemTableView indexTable;
    @NonNull
    public final RecyclerView rvMainIndex;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final TextView tvCoreIndex;
    @NonNull
    public final TextView tvIndexSelectType;
    @NonNull
    public final DrawableTextView tvReportType;

    private StockViewFinancialMainIndexBinding(@NonNull View rootView, @NonNull TextView coreIndexGrowthRate, @NonNull HighlightCombinedChart indexChart, @NonNull ThreeItemTableView indexTable, @NonNull RecyclerView rvMainIndex, @NonNull FailedLoadingEmptyLayout stateView, @NonNull TextView tvCoreIndex, @NonNull TextView tvIndexSelectType, @NonNull DrawableTextView tvReportType) {
        this.rootView = rootView;
        this.coreIndexGrowthRate = coreIndexGrowthRate;
        this.indexChart = indexChart;
        this.indexTable = indexTable;
        this.rvMainIndex = rvMainIndex;
        this.stateView = stateView;
        this.tvCoreIndex = tvCoreIndex;
        this.tvIndexSelectType = tvIndexSelectType;
        this.tvReportType = tvReportType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewFinancialMainIndexBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused before inflation because the views are attached to it and it
        // becomes the root passed to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_financial_main_index;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewFinancialMainIndexBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With eight lookups, the order decides which ID gets reported: if both idIndexChart and
        // idTvReportType are absent, the search stops at idIndexChart and the message names only
        // that one.
        missingId:
        {
            id = ViewIds.idCoreIndexGrowthRate;
            TextView coreIndexGrowthRate = ViewBindings.findChildViewById(rootView, id);
            if (coreIndexGrowthRate == null) {
                break missingId;
            }

            id = ViewIds.idIndexChart;
            HighlightCombinedChart indexChart = ViewBindings.findChildViewById(rootView, id);
            if (indexChart == null) {
                break missingId;
            }

            id = ViewIds.idIndexTable;
            ThreeItemTableView indexTable = ViewBindings.findChildViewById(rootView, id);
            if (indexTable == null) {
                break missingId;
            }

            id = ViewIds.idRvMainIndex;
            RecyclerView rvMainIndex = ViewBindings.findChildViewById(rootView, id);
            if (rvMainIndex == null) {
                break missingId;
            }

            // The state view is looked up under idFinancialStateView, the ID the other financial
            // bindings also use for it.
            id = ViewIds.idFinancialStateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.idTvCoreIndex;
            TextView tvCoreIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvCoreIndex == null) {
                break missingId;
            }

            id = ViewIds.idTvIndexSelectType;
            TextView tvIndexSelectType = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexSelectType == null) {
                break missingId;
            }

            id = ViewIds.idTvReportType;
            DrawableTextView tvReportType = ViewBindings.findChildViewById(rootView, id);
            if (tvReportType == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list; coreIndexGrowthRate,
            // tvCoreIndex and tvIndexSelectType share the TextView type, so swapping any two would
            // still compile but would bind the wrong views.
            return new StockViewFinancialMainIndexBinding(rootView, coreIndexGrowthRate, indexChart, indexTable, rvMainIndex, stateView, tvCoreIndex, tvIndexSelectType, tvReportType);
        }
        // Reached only through a break, so id here is the last ID tried, the one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
