/*
 * Binds the conditional-order section of the trade screen: a condition price editor, a trigger
 * tip, a guideline, an entrust-type row and two nested layouts. The inflate overloads create the
 * layout and call bind. bind resolves each child by id in a fixed order and hands the
 * bid-direction include to TradeLayoutTransactionConditionBidDirectionBinding.bind, so a failure
 * inside that include surfaces from the nested call with its own message. The separator include is
 * wrapped in its own binding. The LinearLayout root is stored twice, as rootView and as
 * viewTradeOrderCondition, so both fields hold the same object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.trade.widget.StockOrderValueEditLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Built only by bind after all lookups succeed, including those inside the bid-direction include,
 * so every public field is non-null.
 */
public final class TradeLayoutTransactionOrderConditionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as StockOrderValueEditLayout, so the view under this id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final StockOrderValueEditLayout conditionPriceEditTextLayout;

    @NonNull
    public final TextView conditionTriggerTip;

    @NonNull
    public final Guideline guideLine;

    /**
     * Holds a full nested binding, so the direction radio group and buttons are reached as
     * icConditionBidDirection.rgBidDirection and so on, not as fields of this class.
     */
    @NonNull
    public final TradeLayoutTransactionConditionBidDirectionBinding icConditionBidDirection;

    @NonNull
    public final MiddlewareSeparator10LineBinding icConditionPriceBottomLine;

    @NonNull
    public final ConstraintLayout llTradeOrderEntrustType;

    @NonNull
    public final TextView tvOrderEntrustPropName;

    @NonNull
    public final TextView tvStockEntrustOrderProp;

    /**
     * Same object as rootView, because bind casts the root for this field instead of looking up a
     * child.
     */
    @NonNull
    public final LinearLayout viewTradeOrderCondition;

    private TradeLayoutTransactionOrderConditionBinding(@NonNull LinearLayout rootView,
            @NonNull StockOrderValueEditLayout conditionPriceEditTextLayout,
            @NonNull TextView conditionTriggerTip, @NonNull Guideline guideLine,
            @NonNull TradeLayoutTransactionConditionBidDirectionBinding icConditionBidDirection,
            @NonNull MiddlewareSeparator10LineBinding icConditionPriceBottomLine,
            @NonNull ConstraintLayout llTradeOrderEntrustType,
            @NonNull TextView tvOrderEntrustPropName, @NonNull TextView tvStockEntrustOrderProp,
            @NonNull LinearLayout viewTradeOrderCondition) {
        this.rootView = rootView;
        this.conditionPriceEditTextLayout = conditionPriceEditTextLayout;
        this.conditionTriggerTip = conditionTriggerTip;
        this.guideLine = guideLine;
        this.icConditionBidDirection = icConditionBidDirection;
        this.icConditionPriceBottomLine = icConditionPriceBottomLine;
        this.llTradeOrderEntrustType = llTradeOrderEntrustType;
        this.tvOrderEntrustPropName = tvOrderEntrustPropName;
        this.tvStockEntrustOrderProp = tvStockEntrustOrderProp;
        this.viewTradeOrderCondition = viewTradeOrderCondition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeLayoutTransactionOrderConditionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeLayoutTransactionOrderConditionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so inflate returns this layout's root for bind; when
        // attachToParent is true the parent must be non-null, because it is added to by hand on
        // the next line.
        View root = inflater.inflate(LayoutIds.trade_layout_transaction_order_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeLayoutTransactionOrderConditionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A failed lookup jumps out with id still naming that view; for example, if both guideLine
        // and llTradeOrderEntrustType are missing, only guideLine is reported because it comes
        // first.
        missingId: {
            id = ViewIds.conditionPriceEditTextLayout;
            StockOrderValueEditLayout conditionPriceEditTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (conditionPriceEditTextLayout == null) {
                break missingId;
            }

            id = ViewIds.conditionTriggerTip;
            TextView conditionTriggerTip = ViewBindings.findChildViewById(rootView, id);
            if (conditionTriggerTip == null) {
                break missingId;
            }

            id = ViewIds.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = ViewIds.icConditionBidDirection;
            View icConditionBidDirection = ViewBindings.findChildViewById(rootView, id);
            if (icConditionBidDirection == null) {
                break missingId;
            }
            // The nested bind checks the include's own children and casts its root to
            // ConstraintLayout, so a gap there throws from that call and names an id from the
            // included layout, not one from this list.
            TradeLayoutTransactionConditionBidDirectionBinding binding_icConditionBidDirection = TradeLayoutTransactionConditionBidDirectionBinding.bind(icConditionBidDirection);

            id = ViewIds.icConditionPriceBottomLine;
            View icConditionPriceBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (icConditionPriceBottomLine == null) {
                break missingId;
            }
            // The include's view was just found, so bind here always gets a non-null argument.
            MiddlewareSeparator10LineBinding binding_icConditionPriceBottomLine = MiddlewareSeparator10LineBinding.bind(icConditionPriceBottomLine);

            id = ViewIds.llTradeOrderEntrustType;
            ConstraintLayout llTradeOrderEntrustType = ViewBindings.findChildViewById(rootView, id);
            if (llTradeOrderEntrustType == null) {
                break missingId;
            }

            id = ViewIds.tvOrderEntrustPropName;
            TextView tvOrderEntrustPropName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderEntrustPropName == null) {
                break missingId;
            }

            id = ViewIds.tvStockEntrustOrderProp;
            TextView tvStockEntrustOrderProp = ViewBindings.findChildViewById(rootView, id);
            if (tvStockEntrustOrderProp == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout viewTradeOrderCondition = (LinearLayout) rootView;

            return new TradeLayoutTransactionOrderConditionBinding((LinearLayout) rootView, conditionPriceEditTextLayout,
                    conditionTriggerTip, guideLine, binding_icConditionBidDirection,
                    binding_icConditionPriceBottomLine, llTradeOrderEntrustType,
                    tvOrderEntrustPropName, tvStockEntrustOrderProp, viewTradeOrderCondition);
        }
        // Runs only after a break; the numeric id is turned into its package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
