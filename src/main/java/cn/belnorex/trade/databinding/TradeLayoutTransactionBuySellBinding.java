/*
 * Holds typed references to the views of the buy/sell trade layout so callers do not repeat id
 * lookups. Both inflate overloads build the layout from its resource and hand the new view to
 * bind. bind finds each required child by id, wraps the included separator in its own binding and
 * passes everything to the private constructor. The root must be a LinearLayout, and it is stored
 * both as the root and as viewBuySell, so those two fields hold the same object. A missing child
 * makes bind throw rather than return a partly filled binding.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Instances are made only through bind, after every lookup has succeeded, so every public field is
 * non-null once a binding exists.
 */
public final class TradeLayoutTransactionBuySellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout gBuySellContainer;

    /**
     * Holds the nested binding for the included separator rather than the raw view, so the
     * separator's views are reached through this object.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding icConditionPriceBottomLine;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvMarginTips;

    @NonNull
    public final TextView tvSell;

    @NonNull
    public final TextView tvTransactionTips;

    @NonNull
    public final TextView tvUnlockBtn;

    /**
     * Same object as rootView, because bind casts the root itself for this field instead of
     * looking up a child.
     */
    @NonNull
    public final LinearLayout viewBuySell;

    private TradeLayoutTransactionBuySellBinding(@NonNull LinearLayout rootView,
            @NonNull Barrier barrier, @NonNull ConstraintLayout gBuySellContainer,
            @NonNull MiddlewareSeparator10LineBinding icConditionPriceBottomLine,
            @NonNull TextView tvBuy, @NonNull TextView tvMarginTips, @NonNull TextView tvSell,
            @NonNull TextView tvTransactionTips, @NonNull TextView tvUnlockBtn,
            @NonNull LinearLayout viewBuySell) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.gBuySellContainer = gBuySellContainer;
        this.icConditionPriceBottomLine = icConditionPriceBottomLine;
        this.tvBuy = tvBuy;
        this.tvMarginTips = tvMarginTips;
        this.tvSell = tvSell;
        this.tvTransactionTips = tvTransactionTips;
        this.tvUnlockBtn = tvUnlockBtn;
        this.viewBuySell = viewBuySell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static TradeLayoutTransactionBuySellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeLayoutTransactionBuySellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent,
        // while the parent, if given, still supplies fitting layout params; attaching is then done
        // by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.trade_layout_transaction_buy_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeLayoutTransactionBuySellBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // holding the id that was not found; if tvBuy and tvSell are both absent, only tvBuy is
        // named because it is checked first.
        missingId: {
            id = ViewIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ViewIds.gBuySellContainer;
            ConstraintLayout gBuySellContainer = ViewBindings.findChildViewById(rootView, id);
            if (gBuySellContainer == null) {
                break missingId;
            }

            id = ViewIds.icConditionPriceBottomLine;
            View icConditionPriceBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (icConditionPriceBottomLine == null) {
                break missingId;
            }
            // Reached only after the include's root view was found, so bind here always receives a
            // non-null view.
            MiddlewareSeparator10LineBinding binding_icConditionPriceBottomLine = MiddlewareSeparator10LineBinding.bind(icConditionPriceBottomLine);

            id = ViewIds.tvBuy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = ViewIds.tvMarginTips;
            TextView tvMarginTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginTips == null) {
                break missingId;
            }

            id = ViewIds.tvSell;
            TextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = ViewIds.tvTransactionTips;
            TextView tvTransactionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTips == null) {
                break missingId;
            }

            id = ViewIds.tvUnlockBtn;
            TextView tvUnlockBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout; the
            // same cast is repeated for rootView below.
            LinearLayout viewBuySell = (LinearLayout) rootView;

            return new TradeLayoutTransactionBuySellBinding((LinearLayout) rootView, barrier,
                    gBuySellContainer, binding_icConditionPriceBottomLine, tvBuy, tvMarginTips,
                    tvSell, tvTransactionTips, tvUnlockBtn, viewBuySell);
        }
        // Runs only after a break; getResourceName turns the numeric id into its
        // package:type/entry name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
