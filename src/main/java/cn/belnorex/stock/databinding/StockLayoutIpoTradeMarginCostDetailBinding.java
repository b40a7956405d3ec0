/*
 * Binds the margin cost detail layout: five value text fields, five title labels and a hint image
 * by the margin interest row, all under a ConstraintLayout root. bind checks all eleven child ids
 * in field declaration order and builds the immutable holder only when each one resolves. The
 * first id that does not resolve ends the walk and is reported by resource name in a
 * NullPointerException. Both inflate overloads go through the three-argument one, which inflates
 * the layout resource and then calls bind, so a binding from either path has passed the same
 * checks. The fee detail item binding also calls bind here on its included margin block.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutIpoTradeMarginCostDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actvChargeFeeInMarginValue;

    @NonNull
    public final AppCompatTextView actvFreezeCashValue;

    @NonNull
    public final AppCompatTextView actvMarginInterestValue;

    @NonNull
    public final AppCompatTextView actvUseCashInMarginValue;

    @NonNull
    public final AppCompatTextView actvUseMarginValue;

    /**
     * The only image in the layout, placed beside the margin interest fields.
     */
    @NonNull
    public final ImageView ivMarginInterestHint;

    @NonNull
    public final TextView tvChargeFeeTitle;

    @NonNull
    public final TextView tvFreezeCashTitle;

    @NonNull
    public final TextView tvMarginInterestTitle;

    @NonNull
    public final TextView tvUseCashTitle;

    @NonNull
    public final TextView tvUseMarginTitle;

    private StockLayoutIpoTradeMarginCostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actvChargeFeeInMarginValue, @NonNull AppCompatTextView actvFreezeCashValue, @NonNull AppCompatTextView actvMarginInterestValue, @NonNull AppCompatTextView actvUseCashInMarginValue, @NonNull AppCompatTextView actvUseMarginValue, @NonNull ImageView ivMarginInterestHint, @NonNull TextView tvChargeFeeTitle, @NonNull TextView tvFreezeCashTitle, @NonNull TextView tvMarginInterestTitle, @NonNull TextView tvUseCashTitle, @NonNull TextView tvUseMarginTitle) {
        this.rootView = rootView;
        this.actvChargeFeeInMarginValue = actvChargeFeeInMarginValue;
        this.actvFreezeCashValue = actvFreezeCashValue;
        this.actvMarginInterestValue = actvMarginInterestValue;
        this.actvUseCashInMarginValue = actvUseCashInMarginValue;
        this.actvUseMarginValue = actvUseMarginValue;
        this.ivMarginInterestHint = ivMarginInterestHint;
        this.tvChargeFeeTitle = tvChargeFeeTitle;
        this.tvFreezeCashTitle = tvFreezeCashTitle;
        this.tvMarginInterestTitle = tvMarginInterestTitle;
        this.tvUseCashTitle = tvUseCashTitle;
        this.tvUseMarginTitle = tvUseMarginTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutIpoTradeMarginCostDetailBinding bind(@NonNull View rootView) {

        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // E.g. if only ivMarginInterestHint is absent, the first five lookups succeed, id is set
        // to ViewIds.ivMarginInterestHint, the lookup returns null, and the break lands on the
        // error path with that id, skipping the five checks after it.
        missingId: {
            id = ViewIds.actvChargeFeeInMarginValue;
            AppCompatTextView actvChargeFeeInMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (actvChargeFeeInMarginValue == null) {
                break missingId;
            }

            id = ViewIds.actvFreezeCashValue;
            AppCompatTextView actvFreezeCashValue = ViewBindings.findChildViewById(rootView, id);
            if (actvFreezeCashValue == null) {
                break missingId;
            }

            id = ViewIds.actvMarginInterestValue;
            AppCompatTextView actvMarginInterestValue = ViewBindings.findChildViewById(rootView, id);
            if (actvMarginInterestValue == null) {
                break missingId;
            }

            id = ViewIds.actvUseCashInMarginValue;
            AppCompatTextView actvUseCashInMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (actvUseCashInMarginValue == null) {
                break missingId;
            }

            id = ViewIds.actvUseMarginValue;
            AppCompatTextView actvUseMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (actvUseMarginValue == null) {
                break missingId;
            }

            id = ViewIds.ivMarginInterestHint;
            ImageView ivMarginInterestHint = ViewBindings.findChildViewById(rootView, id);
            if (ivMarginInterestHint == null) {
                break missingId;
            }

            // ViewIds.tvChargeFeeTitle and ViewIds.tvUseCashTitle are also looked up by the cash
            // cost binding. Lookups start from this binding's rootView, so when both blocks sit in
            // one fee detail item, each finds its own copy.
            id = ViewIds.tvChargeFeeTitle;
            TextView tvChargeFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeFeeTitle == null) {
                break missingId;
            }

            id = ViewIds.tvFreezeCashTitle;
            TextView tvFreezeCashTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreezeCashTitle == null) {
                break missingId;
            }

            id = ViewIds.tvMarginInterestTitle;
            TextView tvMarginInterestTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginInterestTitle == null) {
                break missingId;
            }

            id = ViewIds.tvUseCashTitle;
            TextView tvUseCashTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCashTitle == null) {
                break missingId;
            }

            id = ViewIds.tvUseMarginTitle;
            TextView tvUseMarginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUseMarginTitle == null) {
                break missingId;
            }

            // The cast needs the root given to bind to be a ConstraintLayout; any other type
            // throws ClassCastException even after all eleven lookups succeed.
            return new StockLayoutIpoTradeMarginCostDetailBinding((ConstraintLayout) rootView, actvChargeFeeInMarginValue, actvFreezeCashValue, actvMarginInterestValue, actvUseCashInMarginValue, actvUseMarginValue, ivMarginInterestHint, tvChargeFeeTitle, tvFreezeCashTitle, tvMarginInterestTitle, tvUseCashTitle, tvUseMarginTitle);
        }
        // Reached only through a break; id names the first absent view, and any later absent views
        // go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockLayoutIpoTradeMarginCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no parent layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockLayoutIpoTradeMarginCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters; attaching is the
        // explicit addView below.
        View root = inflater.inflate(ResourceIds.stockLayoutIpoTradeMarginCostDetail, parent, false);
        // Called only when attachToParent is true, which requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
