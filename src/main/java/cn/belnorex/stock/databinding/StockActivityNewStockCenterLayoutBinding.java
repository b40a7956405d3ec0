/*
 * Binds the four required views of one screen layout to typed fields, so callers reach them
 * without repeated lookups. A caller either calls inflate, which builds the view tree from the
 * layout resource and hands it to bind, or calls bind on a tree it already holds. bind looks up
 * each child by id in a fixed order and builds the holder only once all four are found. The first
 * id that is not found aborts with an exception naming it. getRoot returns the top view, which the
 * caller attaches or sets as content.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.StickyRecyclerView;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockActivityNewStockCenterLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomToolbar ctNewStockCenterPage;

    @NonNull
    public final StickyRecyclerView rvStockCenter;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final VirtualStatusBar virtualStatusBar;

    /**
     * Private, so instances come only from bind, and a holder therefore exists only when every
     * field has been found.
     */
    private StockActivityNewStockCenterLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomToolbar ctNewStockCenterPage, @NonNull StickyRecyclerView rvStockCenter,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull VirtualStatusBar virtualStatusBar) {
        this.rootView = rootView;
        this.ctNewStockCenterPage = ctNewStockCenterPage;
        this.rvStockCenter = rvStockCenter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockActivityNewStockCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached; the
        // caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockActivityNewStockCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it.
        // Attachment is always false here and done below, so bind sees the same root either way.
        View root = inflater.inflate(ResourceIds.stockActivityNewStockCenterLayout, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockActivityNewStockCenterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so when a break leaves this block, id still
        // holds the id of the view that was not found.
        missingId: {
            id = ViewIds.ctNewStockCenterPage;
            CustomToolbar ctNewStockCenterPage = ViewBindings.findChildViewById(rootView, id);
            if (ctNewStockCenterPage == null) {
                break missingId;
            }

            id = ViewIds.rvStockCenter;
            StickyRecyclerView rvStockCenter = ViewBindings.findChildViewById(rootView, id);
            if (rvStockCenter == null) {
                break missingId;
            }

            id = ViewIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ViewIds.virtualStatusBar;
            VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // The root itself is cast, so a top element that is not a ConstraintLayout fails here
            // with a ClassCastException instead of the missing-view error.
            return new StockActivityNewStockCenterLayoutBinding((ConstraintLayout) rootView,
              ctNewStockCenterPage, rvStockCenter, swipeRefreshLayout, virtualStatusBar);
        }
        // Turns the numeric id into its resource name for the message. If the toolbar is found but
        // the list is not, id equals ViewIds.rvStockCenter and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
