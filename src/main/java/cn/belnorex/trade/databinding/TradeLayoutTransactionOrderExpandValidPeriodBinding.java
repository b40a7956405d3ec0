/*
 * Binds the expandable valid-period panel of an order form, with one group for the validity date
 * and time and another for market-time status, each with its title, text and radio-button icon.
 * The inflate overloads create the layout and pass its root to bind. bind resolves all ten
 * children by id in a fixed order and builds the instance from a ConstraintLayout root. There are
 * no nested bindings here, and unlike the other order layouts the root is not also stored as a
 * named field. Any missing child makes bind throw with that view's resource name.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Instances come only from bind, after all ten lookups succeed, so no public field is null.
 */
public final class TradeLayoutTransactionOrderExpandValidPeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cslUsMarketTimeStatus;

    @NonNull
    public final ConstraintLayout cslValidTime;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final RadioButton rbChevronIcon;

    @NonNull
    public final RadioButton rbChevronMarketTimeIcon;

    /**
     * Typed as AppCompatTextView, so the view under this id must be that class or a subclass;
     * findChildViewById is generic, and a different view type fails with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final AppCompatTextView tvUsMarketTimeTitle;

    @NonNull
    public final TextView tvValidPeriodDate;

    @NonNull
    public final TextView tvValidPeriodTime;

    @NonNull
    public final AppCompatTextView tvValidPeriodTitle;

    @NonNull
    public final TextView tvValidUsMarketTime;

    private TradeLayoutTransactionOrderExpandValidPeriodBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cslUsMarketTimeStatus, @NonNull ConstraintLayout cslValidTime,
            @NonNull ImageView ivTips, @NonNull RadioButton rbChevronIcon,
            @NonNull RadioButton rbChevronMarketTimeIcon,
            @NonNull AppCompatTextView tvUsMarketTimeTitle, @NonNull TextView tvValidPeriodDate,
            @NonNull TextView tvValidPeriodTime, @NonNull AppCompatTextView tvValidPeriodTitle,
            @NonNull TextView tvValidUsMarketTime) {
        this.rootView = rootView;
        this.cslUsMarketTimeStatus = cslUsMarketTimeStatus;
        this.cslValidTime = cslValidTime;
        this.ivTips = ivTips;
        this.rbChevronIcon = rbChevronIcon;
        this.rbChevronMarketTimeIcon = rbChevronMarketTimeIcon;
        this.tvUsMarketTimeTitle = tvUsMarketTimeTitle;
        this.tvValidPeriodDate = tvValidPeriodDate;
        this.tvValidPeriodTime = tvValidPeriodTime;
        this.tvValidPeriodTitle = tvValidPeriodTitle;
        this.tvValidUsMarketTime = tvValidUsMarketTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeLayoutTransactionOrderExpandValidPeriodBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeLayoutTransactionOrderExpandValidPeriodBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so this call returns the panel's own root for bind; a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(LayoutIds.trade_layout_transaction_order_expand_valid_period, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since the view is added by
            // hand here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeLayoutTransactionOrderExpandValidPeriodBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block keeps the last attempted id in id, so only the first missing view in
        // the order below is reported; if both rbChevronIcon and tvValidPeriodDate are absent, the
        // message names rbChevronIcon.
        missingId: {
            id = ViewIds.cslUsMarketTimeStatus;
            ConstraintLayout cslUsMarketTimeStatus = ViewBindings.findChildViewById(rootView, id);
            if (cslUsMarketTimeStatus == null) {
                break missingId;
            }

            id = ViewIds.cslValidTime;
            ConstraintLayout cslValidTime = ViewBindings.findChildViewById(rootView, id);
            if (cslValidTime == null) {
                break missingId;
            }

            id = ViewIds.ivTips;
            ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = ViewIds.rbChevronIcon;
            RadioButton rbChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (rbChevronIcon == null) {
                break missingId;
            }

            id = ViewIds.rbChevronMarketTimeIcon;
            RadioButton rbChevronMarketTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (rbChevronMarketTimeIcon == null) {
                break missingId;
            }

            id = ViewIds.tvUsMarketTimeTitle;
            // The result is assigned to an AppCompatTextView, so a plain TextView under this id
            // would fail here with ClassCastException rather than with the missing-view error.
            AppCompatTextView tvUsMarketTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUsMarketTimeTitle == null) {
                break missingId;
            }

            id = ViewIds.tvValidPeriodDate;
            TextView tvValidPeriodDate = ViewBindings.findChildViewById(rootView, id);
            if (tvValidPeriodDate == null) {
                break missingId;
            }

            id = ViewIds.tvValidPeriodTime;
            TextView tvValidPeriodTime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidPeriodTime == null) {
                break missingId;
            }

            id = ViewIds.tvValidPeriodTitle;
            AppCompatTextView tvValidPeriodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvValidPeriodTitle == null) {
                break missingId;
            }

            id = ViewIds.tvValidUsMarketTime;
            TextView tvValidUsMarketTime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidUsMarketTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the panel's root is not a
            // ConstraintLayout; the root is kept only as rootView and is reached through getRoot.
            return new TradeLayoutTransactionOrderExpandValidPeriodBinding((ConstraintLayout) rootView,
                    cslUsMarketTimeStatus, cslValidTime, ivTips, rbChevronIcon,
                    rbChevronMarketTimeIcon, tvUsMarketTimeTitle, tvValidPeriodDate,
                    tvValidPeriodTime, tvValidPeriodTitle, tvValidUsMarketTime);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
