/*
 * Binds a fee detail item: a total subscription row, a title strip, a dividing line, and two
 * included sub-layouts, one for cash cost and one for margin cost, each wrapped in its own binding
 * object. bind walks the seven ids in a fixed order. For the two container ids it finds the
 * included root view and immediately hands it to the matching sub-binding's bind, so those nested
 * lookups and their failures happen in the middle of the outer sequence. The holder is built
 * around the ConstraintLayout root only when every lookup succeeds, and inflate always finishes
 * through bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutIpoTradeFeeDetailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actvTotalSubscriptionValue;

    /**
     * Holder for the included cash cost block; its text views are reached through this object, not
     * as direct fields of this binding.
     */
    @NonNull
    public final StockLayoutIpoTradeCashCostDetailBinding layoutCashCostDetail;

    @NonNull
    public final StockLayoutIpoTradeMarginCostDetailBinding layoutMarginCostDetail;

    @NonNull
    public final LinearLayout llFeeDetailTitle;

    @NonNull
    public final RelativeLayout rlTotalSubscriptionFee;

    @NonNull
    public final TextView tvTotalSubscriptionFee;

    @NonNull
    public final View viewDividingLine;

    private StockLayoutIpoTradeFeeDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actvTotalSubscriptionValue, @NonNull StockLayoutIpoTradeCashCostDetailBinding layoutCashCostDetail, @NonNull StockLayoutIpoTradeMarginCostDetailBinding layoutMarginCostDetail, @NonNull LinearLayout llFeeDetailTitle, @NonNull RelativeLayout rlTotalSubscriptionFee, @NonNull TextView tvTotalSubscriptionFee, @NonNull View viewDividingLine) {
        this.rootView = rootView;
        this.actvTotalSubscriptionValue = actvTotalSubscriptionValue;
        this.layoutCashCostDetail = layoutCashCostDetail;
        this.layoutMarginCostDetail = layoutMarginCostDetail;
        this.llFeeDetailTitle = llFeeDetailTitle;
        this.rlTotalSubscriptionFee = rlTotalSubscriptionFee;
        this.tvTotalSubscriptionFee = tvTotalSubscriptionFee;
        this.viewDividingLine = viewDividingLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutIpoTradeFeeDetailItemBinding bind(@NonNull View rootView) {

        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = ViewIds.actvTotalSubscriptionValue;
            AppCompatTextView actvTotalSubscriptionValue = ViewBindings.findChildViewById(rootView, id);
            if (actvTotalSubscriptionValue == null) {
                break missingId;
            }

            id = ViewIds.layoutCashCostDetail;
            View layoutCashCostDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutCashCostDetail == null) {
                break missingId;
            }
            // The nested bind searches only inside the included view and needs that view to be a
            // ConstraintLayout; if one of its own children is absent, it throws its own
            // NullPointerException naming that inner id, and the outer lookups below never run.
            StockLayoutIpoTradeCashCostDetailBinding binding_layoutCashCostDetail = StockLayoutIpoTradeCashCostDetailBinding.bind(layoutCashCostDetail);

            id = ViewIds.layoutMarginCostDetail;
            View layoutMarginCostDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarginCostDetail == null) {
                break missingId;
            }
            // The margin block is bound only after the cash block has fully bound; e.g. if both
            // blocks lack a child, the reported id is the cash block's.
            StockLayoutIpoTradeMarginCostDetailBinding binding_layoutMarginCostDetail = StockLayoutIpoTradeMarginCostDetailBinding.bind(layoutMarginCostDetail);

            id = ViewIds.llFeeDetailTitle;
            LinearLayout llFeeDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (llFeeDetailTitle == null) {
                break missingId;
            }

            id = ViewIds.rlTotalSubscriptionFee;
            RelativeLayout rlTotalSubscriptionFee = ViewBindings.findChildViewById(rootView, id);
            if (rlTotalSubscriptionFee == null) {
                break missingId;
            }

            id = ViewIds.tvTotalSubscriptionFee;
            TextView tvTotalSubscriptionFee = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSubscriptionFee == null) {
                break missingId;
            }

            id = ViewIds.viewDividingLine;
            // Typed as plain View, so a view of any class with this id passes the lookup.
            View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDividingLine == null) {
                break missingId;
            }

            // The cast needs the root given to bind to be a ConstraintLayout; otherwise
            // ClassCastException is thrown even after all lookups pass.
            return new StockLayoutIpoTradeFeeDetailItemBinding((ConstraintLayout) rootView, actvTotalSubscriptionValue, binding_layoutCashCostDetail, binding_layoutMarginCostDetail, llFeeDetailTitle, rlTotalSubscriptionFee, tvTotalSubscriptionFee, viewDividingLine);
        }
        // Reached only by a break, so id holds the outer lookup that returned null; failures
        // inside the nested blocks throw from the sub-binding instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockLayoutIpoTradeFeeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockLayoutIpoTradeFeeDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only gives layout parameters; attaching happens in the
        // addView step, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds.stockLayoutIpoTradeFeeDetailItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
