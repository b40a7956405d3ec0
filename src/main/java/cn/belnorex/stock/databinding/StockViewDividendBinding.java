/*
 * Wraps the dividend layout as a set of final, non-null view references: a RecyclerView, a
 * FailedLoadingEmptyLayout state view and a LinearLayout. inflate attaches the layout's views to
 * the caller's parent and binds against that parent, so getRoot returns the parent rather than a
 * newly created view. bind resolves the three views in a fixed order. It either returns a complete
 * binding or throws a NullPointerException carrying the resource name of the first ID it failed to
 * find.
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

public final class StockViewDividendBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView rvDividend;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final LinearLayout viewDividend;

    private StockViewDividendBinding(@NonNull View rootView, @NonNull RecyclerView rvDividend, @NonNull FailedLoadingEmptyLayout stateView, @NonNull LinearLayout viewDividend) {
        this.rootView = rootView;
        this.rvDividend = rvDividend;
        this.stateView = stateView;
        this.viewDividend = viewDividend;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewDividendBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because inflated children are added to it and it then serves as
        // the root handed to bind; a null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_dividend;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewDividendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path; id is
        // reassigned before each search, so if rvDividend is found but stateView is not, the
        // message names the state view's ID.
        missingId:
        {
            id = ViewIds.idRvDividend;
            RecyclerView rvDividend = ViewBindings.findChildViewById(rootView, id);
            if (rvDividend == null) {
                break missingId;
            }

            id = ViewIds.idStateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.idViewDividend;
            LinearLayout viewDividend = ViewBindings.findChildViewById(rootView, id);
            if (viewDividend == null) {
                break missingId;
            }

            return new StockViewDividendBinding(rootView, rvDividend, stateView, viewDividend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
