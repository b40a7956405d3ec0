/*
 * Binds the three required views of a reminder screen, a toolbar, a list and a status bar spacer,
 * to typed fields. inflate creates the tree from the layout resource and forwards it to bind. bind
 * can also be called on a tree inflated elsewhere. bind finds each view by id in a fixed order and
 * constructs the holder only when all are present, and otherwise throws for the first missing one.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockActivityNewStockReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomToolbar customToolBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VirtualStatusBar virtualStatusBar;

    /**
     * Private, so every instance comes from bind with all three views already found.
     */
    private StockActivityNewStockReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomToolbar customToolBar, @NonNull RecyclerView recyclerView,
            @NonNull VirtualStatusBar virtualStatusBar) {
        this.rootView = rootView;
        this.customToolBar = customToolBar;
        this.recyclerView = recyclerView;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockActivityNewStockReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockActivityNewStockReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only. Attachment is always deferred to the step
        // below, so bind always receives the new root.
        View root = inflater.inflate(ResourceIds.stockActivityNewStockReminder, parent, false);
        // Passing true with a null parent makes this line throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockActivityNewStockReminderBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so on a break the variable names exactly the view
        // that was missing.
        missingId: {
            id = ViewIds.customToolBar;
            CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
            if (customToolBar == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.virtualStatusBar;
            VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a ConstraintLayout, or this
            // throws ClassCastException.
            return new StockActivityNewStockReminderBinding((ConstraintLayout) rootView,
              customToolBar, recyclerView, virtualStatusBar);
        }
        // Converts the id to its resource name for the message. If only virtualStatusBar is
        // absent, the first two checks pass and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
