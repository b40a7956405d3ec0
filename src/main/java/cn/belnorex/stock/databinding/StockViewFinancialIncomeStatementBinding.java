/*
 * Binds the income-statement section's views to final fields: a HighlightCombinedChart, the
 * LinearLayout llTitle, a FailedLoadingEmptyLayout, a FourItemTableView and the DrawableTextView
 * tvReportType. The views are the same kinds as in the balance-sheet binding, and four of the IDs
 * are shared with it; only the chart's ID differs. inflate attaches the layout to the caller's
 * parent and binds that parent, so the parent becomes the root. bind searches the root's
 * descendants in field order and throws on the first ID it cannot resolve.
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

public final class StockViewFinancialIncomeStatementBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final HighlightCombinedChart incomeStatementChart;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final FourItemTableView tableView;
    @NonNull
    public final DrawableTextView tvReportType;

    private StockViewFinancialIncomeStatementBinding(@NonNull View rootView, @NonNull HighlightCombinedChart incomeStatementChart, @NonNull LinearLayout llTitle, @NonNull FailedLoadingEmptyLayout stateView, @NonNull FourItemTableView tableView, @NonNull DrawableTextView tvReportType) {
        this.rootView = rootView;
        this.incomeStatementChart = incomeStatementChart;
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
    public static StockViewFinancialIncomeStatementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejected up front because the parent receives the inflated views and is then passed to
        // bind as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_financial_income_statement;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewFinancialIncomeStatementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The shared error path depends on id being assigned before each search; if
        // idIncomeStatementChart resolves but idLlTitle does not, the exception names idLlTitle's
        // resource and the later three views are not searched.
        missingId:
        {
            id = ViewIds.idIncomeStatementChart;
            HighlightCombinedChart incomeStatementChart = ViewBindings.findChildViewById(rootView, id);
            if (incomeStatementChart == null) {
                break missingId;
            }

            id = ViewIds.idLlTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // The state view uses idFinancialStateView, as in the balance-sheet and main-index
            // bindings, rather than idStateView.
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

            return new StockViewFinancialIncomeStatementBinding(rootView, incomeStatementChart, llTitle, stateView, tableView, tvReportType);
        }
        // getResourceName maps the failed numeric ID to its readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
