/*
 * Binds the watchlist_layout_filter layout: a LinearLayout root with a filter container, name,
 * price and ratio text views, order icons, a line view and a separator include. bind looks up
 * every required descendant by id in a fixed order. It wraps only the v_common_line view in a
 * separator binding, then builds the instance. The first absent view aborts with a
 * NullPointerException naming its id. Both inflate overloads funnel into bind, and every field is
 * final once constructed.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutFilterBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clFilter;

    @NonNull
    public final ImageView ivKline;

    @NonNull
    public final ImageView ivPriceOrder;

    @NonNull
    public final ImageView ivValueOrder;

    @NonNull
    public final LinearLayout llChangeRatio;

    @NonNull
    public final LinearLayout llCurrentPrice;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRatio;

    /**
     * Holds the separator include's binding, built from the view found under v_common_line, rather
     * than the view itself.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding vCommonLine;

    /**
     * Unlike vCommonLine, kept as a plain View. No binding is built for it.
     */
    @NonNull
    public final View viewVerticalLine;

    private WatchlistLayoutFilterBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clFilter, @NonNull ImageView ivKline,
            @NonNull ImageView ivPriceOrder, @NonNull ImageView ivValueOrder,
            @NonNull LinearLayout llChangeRatio, @NonNull LinearLayout llCurrentPrice,
            @NonNull LinearLayout llName, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvRatio, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
            @NonNull View viewVerticalLine) {
        this.rootView = rootView;
        this.clFilter = clFilter;
        this.ivKline = ivKline;
        this.ivPriceOrder = ivPriceOrder;
        this.ivValueOrder = ivValueOrder;
        this.llChangeRatio = llChangeRatio;
        this.llCurrentPrice = llCurrentPrice;
        this.llName = llName;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRatio = tvRatio;
        this.vCommonLine = vCommonLine;
        this.viewVerticalLine = viewVerticalLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchlistLayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchlistLayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the parent only shapes the root's layout params. Attaching
        // happens just below, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(WatchlistLayouts.watchlist_layout_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchlistLayoutFilterBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        // The lookups run in the order shown. Each one overwrites id first, so the error always
        // names the first view that failed.
        missingId: {
            id = WatchlistIds.cl_filter;
            ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
            if (clFilter == null) {
                break missingId;
            }

            id = WatchlistIds.iv_kline;
            ImageView ivKline = ViewBindings.findChildViewById(rootView, id);
            if (ivKline == null) {
                break missingId;
            }

            id = WatchlistIds.iv_price_order;
            ImageView ivPriceOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceOrder == null) {
                break missingId;
            }

            id = WatchlistIds.iv_value_order;
            ImageView ivValueOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivValueOrder == null) {
                break missingId;
            }

            id = WatchlistIds.ll_change_ratio;
            LinearLayout llChangeRatio = ViewBindings.findChildViewById(rootView, id);
            if (llChangeRatio == null) {
                break missingId;
            }

            id = WatchlistIds.ll_current_price;
            LinearLayout llCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentPrice == null) {
                break missingId;
            }

            id = WatchlistIds.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = WatchlistIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = WatchlistIds.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = WatchlistIds.tv_ratio;
            TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvRatio == null) {
                break missingId;
            }

            id = WatchlistIds.v_common_line;
            View vCommonLine = ViewBindings.findChildViewById(rootView, id);
            if (vCommonLine == null) {
                break missingId;
            }
            // The found view is only passed to the separator binding's bind, and the wrapper is
            // what the constructor receives.
            MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

            // Only presence is checked for this view, and it goes to the constructor unwrapped.
            id = WatchlistIds.view_vertical_line;
            View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalLine == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all lookups pass. A root of
            // another type throws ClassCastException at this point rather than the missing-view
            // error.
            return new WatchlistLayoutFilterBinding((LinearLayout) rootView, clFilter, ivKline,
                    ivPriceOrder, ivValueOrder, llChangeRatio, llCurrentPrice, llName, tvName,
                    tvPrice, tvRatio, binding_vCommonLine, viewVerticalLine);
        }
        // For example, if tv_price and tv_ratio are both absent, id still holds tv_price's value
        // when the break happens, so only tv_price appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
