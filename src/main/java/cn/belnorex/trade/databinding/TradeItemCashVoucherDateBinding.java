/*
 * Binds a layout that consists of a single TextView, exposed as tvDate. inflate builds it and
 * passes it to bind. bind needs no child lookups and only checks for null and casts the root.
 * tvDate and getRoot return the same view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

/**
 * A view binding representing an XML file
 */
public final class TradeItemCashVoucherDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvDate;

    private TradeItemCashVoucherDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeItemCashVoucherDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeItemCashVoucherDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.trade_item_cash_voucher_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeItemCashVoucherDateBinding bind(@NonNull View rootView) {
        // There are no child IDs to look up, so an explicit null test is this bind's only check.
        // It throws NullPointerException with the message rootView before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The date view is the root itself. A root that is not a TextView throws
        // ClassCastException here.
        TextView tvDate = (TextView) rootView;

        return new TradeItemCashVoucherDateBinding((TextView) rootView, tvDate);
    }
}
