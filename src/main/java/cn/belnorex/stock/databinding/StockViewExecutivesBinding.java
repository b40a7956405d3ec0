/*
 * Gives typed access to the executives section's views: a RecyclerView, a FailedLoadingEmptyLayout
 * state view and a LinearLayout. Callers can use inflate, which attaches the layout to a parent
 * and makes that parent the binding root. They can also call bind on a view that already holds the
 * layout. Either way, bind searches the root's descendants by ID in turn and returns a binding
 * only when all three views are present.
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

public final class StockViewExecutivesBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView rvExecutive;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final LinearLayout viewExecutive;

    private StockViewExecutivesBinding(@NonNull View rootView, @NonNull RecyclerView rvExecutive, @NonNull FailedLoadingEmptyLayout stateView, @NonNull LinearLayout viewExecutive) {
        this.rootView = rootView;
        this.rvExecutive = rvExecutive;
        this.stateView = stateView;
        this.viewExecutive = viewExecutive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewExecutivesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Checked before inflation because the parent both receives the new views and becomes the
        // root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_executives;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewExecutivesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in declaration order and stop at the first view not found; because id is set
        // just before each search, the path below reports exactly that ID, e.g. a layout lacking
        // both rvExecutive and viewExecutive reports rvExecutive's ID.
        missingId:
        {
            id = ViewIds.idRvExecutive;
            RecyclerView rvExecutive = ViewBindings.findChildViewById(rootView, id);
            if (rvExecutive == null) {
                break missingId;
            }

            id = ViewIds.idStateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.idViewExecutive;
            LinearLayout viewExecutive = ViewBindings.findChildViewById(rootView, id);
            if (viewExecutive == null) {
                break missingId;
            }

            return new StockViewExecutivesBinding(rootView, rvExecutive, stateView, viewExecutive);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the failure
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
