/*
 * Binds the shareholder-activity layout's views: the RecyclerView rvShareholdingChange, a
 * FailedLoadingEmptyLayout state view and the LinearLayout viewShareholderChange. inflate attaches
 * the layout to the given parent and then calls bind on that parent, so getRoot returns the parent
 * itself. bind resolves the views in the order they are declared. It builds the binding only when
 * all three are present, and otherwise throws a NullPointerException naming the first ID that is
 * missing. Its state view shares the idStateView ID used by the other list-section bindings.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockViewShareholderActivityBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView rvShareholdingChange;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final LinearLayout viewShareholderChange;

    private StockViewShareholderActivityBinding(@NonNull View rootView, @NonNull RecyclerView rvShareholdingChange, @NonNull FailedLoadingEmptyLayout stateView, @NonNull LinearLayout viewShareholderChange) {
        this.rootView = rootView;
        this.rvShareholdingChange = rvShareholdingChange;
        this.stateView = stateView;
        this.viewShareholderChange = viewShareholderChange;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewShareholderActivityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Refused up front: the parent receives the inflated views and is reused as the root, so
        // nothing could be bound without it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_shareholder_activity;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewShareholderActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the ID of the current search, so on a miss the error path below names that
        // exact view; the remaining lookups are skipped.
        missingId:
        {
            id = ViewIds.idRvShareholdingChange;
            RecyclerView rvShareholdingChange = ViewBindings.findChildViewById(rootView, id);
            if (rvShareholdingChange == null) {
                break missingId;
            }

            id = ViewIds.idStateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.idViewShareholderChange;
            LinearLayout viewShareholderChange = ViewBindings.findChildViewById(rootView, id);
            if (viewShareholderChange == null) {
                break missingId;
            }

            return new StockViewShareholderActivityBinding(rootView, rvShareholdingChange, stateView, viewShareholderChange);
        }
        // getResourceName converts the failed numeric ID into its readable name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
