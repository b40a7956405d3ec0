/*
 * Binds the four text views of a cash cost detail layout (two title labels and two value fields)
 * under a ConstraintLayout root. Callers either inflate the layout resource through inflate, which
 * always ends in bind, or call bind on a view that already holds the layout. bind looks up every
 * child before building the holder, so a returned binding never has an absent field, and a failed
 * lookup raises a NullPointerException naming the first id not found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutIpoTradeCashCostDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView actvChargeFeeInCashValue;

    @NonNull
    public final AppCompatTextView actvUseCashInCashValue;

    @NonNull
    public final TextView tvChargeFeeTitle;

    @NonNull
    public final TextView tvUseCashTitle;

    private StockLayoutIpoTradeCashCostDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView actvChargeFeeInCashValue, @NonNull AppCompatTextView actvUseCashInCashValue, @NonNull TextView tvChargeFeeTitle, @NonNull TextView tvUseCashTitle) {
        this.rootView = rootView;
        this.actvChargeFeeInCashValue = actvChargeFeeInCashValue;
        this.actvUseCashInCashValue = actvUseCashInCashValue;
        this.tvChargeFeeTitle = tvChargeFeeTitle;
        this.tvUseCashTitle = tvUseCashTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutIpoTradeCashCostDetailBinding bind(@NonNull View rootView) {

        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // Each break jumps past the return to the error path with id still set to the view that
        // failed; e.g. if actvUseCashInCashValue is absent, the first lookup succeeds, id becomes
        // ViewIds.actvUseCashInCashValue, that lookup returns null, and the thrown message names
        // that resource.
        missingId: {
            id = ViewIds.actvChargeFeeInCashValue;
            AppCompatTextView actvChargeFeeInCashValue = ViewBindings.findChildViewById(rootView, id);
            if (actvChargeFeeInCashValue == null) {
                break missingId;
            }

            id = ViewIds.actvUseCashInCashValue;
            AppCompatTextView actvUseCashInCashValue = ViewBindings.findChildViewById(rootView, id);
            if (actvUseCashInCashValue == null) {
                break missingId;
            }

            id = ViewIds.tvChargeFeeTitle;
            TextView tvChargeFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeFeeTitle == null) {
                break missingId;
            }

            id = ViewIds.tvUseCashTitle;
            TextView tvUseCashTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUseCashTitle == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout itself; any other
            // root type throws ClassCastException here even when all four children were found.
            return new StockLayoutIpoTradeCashCostDetailBinding((ConstraintLayout) rootView, actvChargeFeeInCashValue, actvUseCashInCashValue, tvChargeFeeTitle, tvUseCashTitle);
        }
        // Only the first absent view in lookup order is named; the later ids are never checked
        // once one fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockLayoutIpoTradeCashCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without parent layout parameters and is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockLayoutIpoTradeCashCostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters for the root; attaching
        // is the separate addView step below, and bind runs on the inflated root in both cases.
        View root = inflater.inflate(ResourceIds.stockLayoutIpoTradeCashCostDetail, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
