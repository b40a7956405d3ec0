/*
 * Gives typed access to the four required views of a remind screen: a toolbar, a list wrapped for
 * pull-to-refresh and a status bar spacer. Callers get an instance through inflate, which builds
 * the tree from the layout resource and then calls bind, or through bind on a tree they already
 * have. bind resolves the ids one after another in a fixed order and builds the holder only when
 * all are found. Otherwise it throws an exception naming the first missing view.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockActivityRemindLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomToolbar ctStockRemindPage;

    @NonNull
    public final RecyclerView rvStockRemindPage;

    @NonNull
    public final SwipeRefreshLayout srlStockRemindPage;

    @NonNull
    public final VirtualStatusBar virtualStatusBar;

    /**
     * Private; bind is the only caller, so no holder exists with a missing view.
     */
    private StockActivityRemindLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomToolbar ctStockRemindPage, @NonNull RecyclerView rvStockRemindPage,
            @NonNull SwipeRefreshLayout srlStockRemindPage,
            @NonNull VirtualStatusBar virtualStatusBar) {
        this.rootView = rootView;
        this.ctStockRemindPage = ctStockRemindPage;
        this.rvStockRemindPage = rvStockRemindPage;
        this.srlStockRemindPage = srlStockRemindPage;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockActivityRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent-derived layout params, so the caller must
        // add getRoot to a container or set it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockActivityRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater make matching layout params, while false keeps the
        // root out of it here so the step below controls attachment.
        View root = inflater.inflate(ResourceIds.stockActivityRemindLayout, parent, false);
        // True requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockActivityRemindLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id changes before each search, so when a break exits this block it holds the missing
        // view's id for the message below.
        missingId: {
            id = ViewIds.ctStockRemindPage;
            CustomToolbar ctStockRemindPage = ViewBindings.findChildViewById(rootView, id);
            if (ctStockRemindPage == null) {
                break missingId;
            }

            id = ViewIds.rvStockRemindPage;
            RecyclerView rvStockRemindPage = ViewBindings.findChildViewById(rootView, id);
            if (rvStockRemindPage == null) {
                break missingId;
            }

            id = ViewIds.srlStockRemindPage;
            // The generic lookup casts on assignment, so a view of a different class under this id
            // throws ClassCastException instead of breaking out.
            SwipeRefreshLayout srlStockRemindPage = ViewBindings.findChildViewById(rootView, id);
            if (srlStockRemindPage == null) {
                break missingId;
            }

            id = ViewIds.virtualStatusBar;
            VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException
            // after all lookups have succeeded.
            return new StockActivityRemindLayoutBinding((ConstraintLayout) rootView,
              ctStockRemindPage, rvStockRemindPage, srlStockRemindPage, virtualStatusBar);
        }
        // Only the first missing view is named. If both the list and the refresh layout are
        // absent, rvStockRemindPage is reported, because its check comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
