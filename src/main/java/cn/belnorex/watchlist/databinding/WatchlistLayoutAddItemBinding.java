/*
 * Wraps the watchlist_layout_add_item layout: a LinearLayout root with a barrier, add and edit
 * containers, and two separator includes. bind finds each required descendant by id and turns each
 * separator view into its own binding. It then passes everything to the private constructor. The
 * first missing id aborts with a NullPointerException. footerLayout is never searched for, because
 * it is the root itself.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutAddItemBinding implements ViewBinding {
    /**
     * Same object as footerLayout. Both are filled from the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Barrier brBottom;

    @NonNull
    public final FrameLayout flAddStockContainer;

    @NonNull
    public final FrameLayout flEditStockContainer;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Both separator fields use the same binding class over two different views, so each field
     * holds its own instance.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding vCommonLine;

    @NonNull
    public final MiddlewareSeparator10LineBinding vVerticalLine;

    private WatchlistLayoutAddItemBinding(@NonNull LinearLayout rootView, @NonNull Barrier brBottom,
            @NonNull FrameLayout flAddStockContainer, @NonNull FrameLayout flEditStockContainer,
            @NonNull LinearLayout footerLayout, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
            @NonNull MiddlewareSeparator10LineBinding vVerticalLine) {
        this.rootView = rootView;
        this.brBottom = brBottom;
        this.flAddStockContainer = flAddStockContainer;
        this.flEditStockContainer = flEditStockContainer;
        this.footerLayout = footerLayout;
        this.vCommonLine = vCommonLine;
        this.vVerticalLine = vVerticalLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchlistLayoutAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchlistLayoutAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attachToRoot is false. Attaching
        // happens just below, and only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(WatchlistLayouts.watchlist_layout_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchlistLayoutAddItemBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        missingId: {
            id = WatchlistIds.br_bottom;
            Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
            if (brBottom == null) {
                break missingId;
            }

            id = WatchlistIds.fl_add_stock_container;
            FrameLayout flAddStockContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAddStockContainer == null) {
                break missingId;
            }

            id = WatchlistIds.fl_edit_stock_container;
            FrameLayout flEditStockContainer = ViewBindings.findChildViewById(rootView, id);
            if (flEditStockContainer == null) {
                break missingId;
            }

            // footerLayout and getRoot() therefore return the same LinearLayout. The cast throws
            // ClassCastException for any other root type, but only after the barrier and both
            // containers were found.
            LinearLayout footerLayout = (LinearLayout) rootView;

            id = WatchlistIds.v_common_line;
            View vCommonLine = ViewBindings.findChildViewById(rootView, id);
            if (vCommonLine == null) {
                break missingId;
            }
            // The found view is only used to build the separator binding, and the field keeps that
            // wrapper.
            MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

            id = WatchlistIds.v_vertical_line;
            View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (vVerticalLine == null) {
                break missingId;
            }
            // Same wrapping as above, applied to the vertical line view under its own id.
            MiddlewareSeparator10LineBinding binding_vVerticalLine = MiddlewareSeparator10LineBinding.bind(vVerticalLine);

            return new WatchlistLayoutAddItemBinding((LinearLayout) rootView, brBottom,
                    flAddStockContainer, flEditStockContainer, footerLayout, binding_vCommonLine,
                    binding_vVerticalLine);
        }
        // If both v_common_line and v_vertical_line are missing, only v_common_line is reported,
        // since it is checked first and id still holds its value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
