/*
 * Wraps the repurchase layout's views as final references: a RecyclerView, a
 * FailedLoadingEmptyLayout state view and a LinearLayout. This has the same shape as the dividend
 * and executives bindings and the same idStateView ID for its state view. inflate attaches the
 * layout to the caller's parent and binds against that parent, making the parent the root. bind
 * looks up the three views in order and returns a binding only when all of them are found.
 * Otherwise it throws with the first missing ID's resource name.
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

public final class StockViewRepurchaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView rvRepurchase;
    @NonNull
    public final FailedLoadingEmptyLayout stateView;
    @NonNull
    public final LinearLayout viewRepurchase;

    private StockViewRepurchaseBinding(@NonNull View rootView, @NonNull RecyclerView rvRepurchase, @NonNull FailedLoadingEmptyLayout stateView, @NonNull LinearLayout viewRepurchase) {
        this.rootView = rootView;
        this.rvRepurchase = rvRepurchase;
        this.stateView = stateView;
        this.viewRepurchase = viewRepurchase;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockViewRepurchaseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The check runs before inflation, because the parent is both the attach target and the
        // root that bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        final int layoutId = ResourceIds.stock_view_repurchase;
        inflater.inflate(layoutId, parent);
        return bind(parent);
    }

    @NonNull
    public static StockViewRepurchaseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup sets id first, so a break leaves the unresolved ID in place for the
        // message; e.g. with rvRepurchase found and stateView missing, viewRepurchase is never
        // searched and idStateView is reported.
        missingId:
        {
            id = ViewIds.idRvRepurchase;
            RecyclerView rvRepurchase = ViewBindings.findChildViewById(rootView, id);
            if (rvRepurchase == null) {
                break missingId;
            }

            id = ViewIds.idStateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = ViewIds.idViewRepurchase;
            LinearLayout viewRepurchase = ViewBindings.findChildViewById(rootView, id);
            if (viewRepurchase == null) {
                break missingId;
            }

            return new StockViewRepurchaseBinding(rootView, rvRepurchase, stateView, viewRepurchase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
