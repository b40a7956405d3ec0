/*
 * Gives typed access to the direction part of a conditional order: a radio group with buy and sell
 * buttons, a title and an included separator. The inflate overloads create the layout and defer to
 * bind. bind looks up each child by id in a fixed order, wraps the separator in its own binding
 * and builds the instance from a ConstraintLayout root. The order-condition binding also calls
 * bind directly for its included copy of this layout, so any change to the required ids here
 * affects that caller too.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Created only by bind once every child has been found, so no public field is ever null.
 */
public final class TradeLayoutTransactionConditionBidDirectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the separator's own binding, not its view, so its children are reached through this
     * object.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding icConditionBidDirectionBottomLine;

    @NonNull
    public final RadioGroup rgBidDirection;

    /**
     * The buy and sell buttons are looked up from the root just like the group, so bind does not
     * depend on where they sit below it.
     */
    @NonNull
    public final RadioButton rgBidDirectionBuy;

    @NonNull
    public final RadioButton rgBidDirectionSell;

    @NonNull
    public final TextView tvBidDirectionTitle;

    private TradeLayoutTransactionConditionBidDirectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MiddlewareSeparator10LineBinding icConditionBidDirectionBottomLine,
            @NonNull RadioGroup rgBidDirection, @NonNull RadioButton rgBidDirectionBuy,
            @NonNull RadioButton rgBidDirectionSell, @NonNull TextView tvBidDirectionTitle) {
        this.rootView = rootView;
        this.icConditionBidDirectionBottomLine = icConditionBidDirectionBottomLine;
        this.rgBidDirection = rgBidDirection;
        this.rgBidDirectionBuy = rgBidDirectionBuy;
        this.rgBidDirectionSell = rgBidDirectionSell;
        this.tvBidDirectionTitle = tvBidDirectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeLayoutTransactionConditionBidDirectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeLayoutTransactionConditionBidDirectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs; a
        // non-null parent still shapes the layout params.
        View root = inflater.inflate(LayoutIds.trade_layout_transaction_condition_bid_direction, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeLayoutTransactionConditionBidDirectionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A failed lookup breaks out with id still set to that view's id; for example, if both
        // radio buttons are absent, only rgBidDirectionBuy is reported because it is checked
        // first.
        missingId: {
            id = ViewIds.icConditionBidDirectionBottomLine;
            View icConditionBidDirectionBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (icConditionBidDirectionBottomLine == null) {
                break missingId;
            }
            // The include's root was just found, so bind here always gets a non-null view.
            MiddlewareSeparator10LineBinding binding_icConditionBidDirectionBottomLine = MiddlewareSeparator10LineBinding.bind(icConditionBidDirectionBottomLine);

            id = ViewIds.rgBidDirection;
            RadioGroup rgBidDirection = ViewBindings.findChildViewById(rootView, id);
            if (rgBidDirection == null) {
                break missingId;
            }

            id = ViewIds.rgBidDirectionBuy;
            RadioButton rgBidDirectionBuy = ViewBindings.findChildViewById(rootView, id);
            if (rgBidDirectionBuy == null) {
                break missingId;
            }

            id = ViewIds.rgBidDirectionSell;
            RadioButton rgBidDirectionSell = ViewBindings.findChildViewById(rootView, id);
            if (rgBidDirectionSell == null) {
                break missingId;
            }

            id = ViewIds.tvBidDirectionTitle;
            TextView tvBidDirectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBidDirectionTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // ConstraintLayout, including when it is reached through the order-condition include.
            return new TradeLayoutTransactionConditionBidDirectionBinding((ConstraintLayout) rootView, binding_icConditionBidDirectionBottomLine, rgBidDirection, rgBidDirectionBuy, rgBidDirectionSell, tvBidDirectionTitle);
        }
        // Runs only after a break; the numeric id is turned into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
