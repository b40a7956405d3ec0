/*
 * Binds the balance-sheet section's views: a HighlightCombinedChart, the LinearLayout llTitle, a
 * FailedLoadingEmptyLayout, a FourItemTableView and the DrawableTextView tvReportType. inflate
 * attaches the layout to the given parent and then binds against that parent, so the parent is the
 * root returned by getRoot. bind fetches the five views in a fixed order and builds the holder
 * only when every lookup succeeds. A missing view produces a NullPointerException naming its
 * resource ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DrawableTextView;
import cn.belnorex.stock.widget.table.FourItemTableView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.github.mikephil.charting.custom.chart.HighlightCombinedChart;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockViewFinancialBalanceSheetBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final HighlightCombinedChart balanceSheetChart;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final FourItemTableView tableView;
    @NonNull
    public final DrawableTextView tvReportType;

    private StockViewFinancialBalanceSheetBinding(@NonNull View rootView, @NonNull HighlightCombinedChart balanceSheetChart, @NonNull LinearLayout llTitle, @NonNull FailedLoadingEmptyLayout stateView, @NonNull FourItemTableView tableView, @NonNull DrawableTextView tvReportType) {
        this.rootView = rootView;
        this.balanceSheetChart = balanceSheetChart;
        this.llTitle = llTitle;
        this.stateView = stateView;
        this.tableView = tableView;
        this.tvReportType = tvReportType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewFinancialBalanceSheetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent must be non-null: inflated views are added to it, and it is then the root
        // that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_financial_balance_sheet;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewFinancialBalanceSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id first and breaks out on a miss, so the error path always knows which
        // ID failed; e.g. with the chart and llTitle present but no state view, the message names
        // idFinancialStateView's resource.
        missingId:
        {
            id = ViewIds.idBalanceSheetChart;
            HighlightCombinedChart balanceSheetChart = ViewBindings.findChildViewById(rootView, id);
            if (balanceSheetChart == null) {
                break missingId;
            }

            id = ViewIds.idLlTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // The stateView field is bound from idFinancialStateView, not from idStateView as the
            // dividend, executives, repurchase and shareholder bindings use; a layout that gives
            // its state view the other ID fails here.
            id = ViewIds.idFinancialStateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.idTableView;
            FourItemTableView tableView = ViewBindings.findChildViewById(rootView, id);
            if (tableView == null) {
                break missingId;
            }

            id = ViewIds.idTvReportType;
            DrawableTextView tvReportType = ViewBindings.findChildViewById(rootView, id);
            if (tvReportType == null) {
                break missingId;
            }

            return new StockViewFinancialBalanceSheetBinding(rootView, balanceSheetChart, llTitle, stateView, tableView, tvReportType);
        }
        // Only reached after a break, with id still holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
