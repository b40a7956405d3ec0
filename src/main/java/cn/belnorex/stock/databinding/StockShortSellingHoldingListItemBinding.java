/*
 * Binds one row of the short-selling holding list: the percent, amount, shares and time texts plus
 * a divider view, all under a RelativeLayout root. Both inflate overloads create the row
 * unattached, add it to a parent only on request, and pass it to bind. bind finds each child by ID
 * in order and throws on the first one that is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockShortSellingHoldingListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView percent;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvShares;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vDividerLine;

    private StockShortSellingHoldingListItemBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull TextView percent, @NonNull TextView tvAmount,
                                                    @NonNull TextView tvShares, @NonNull TextView tvTime,
                                                    @NonNull View vDividerLine) {
        this.rootView = rootView;
        this.percent = percent;
        this.tvAmount = tvAmount;
        this.tvShares = tvShares;
        this.tvTime = tvTime;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockShortSellingHoldingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the row root's layout attributes into
        // layout params. The row gets its params later from whichever container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockShortSellingHoldingListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies the layout params and the
        // call returns the row itself rather than the parent. Attaching is done separately below.
        View root = inflater.inflate(ResourceIds.stockShortSellingHoldingListItem, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because this call dereferences
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockShortSellingHoldingListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each branch sets id before it searches, so the exception below reports the ID of the
            // lookup that failed.
            id = ViewIds.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            id = ViewIds.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = ViewIds.tvShares;
            TextView tvShares = ViewBindings.findChildViewById(rootView, id);
            if (tvShares == null) {
                break missingId;
            }

            id = ViewIds.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = ViewIds.vDividerLine;
            View vDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLine == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a RelativeLayout. It runs only after
            // all five children are found, so a missing child is reported before a wrong root
            // type.
            return new StockShortSellingHoldingListItemBinding((RelativeLayout) rootView, percent,
                    tvAmount, tvShares, tvTime, vDividerLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so the @NonNull result of bind always carries all five
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
