/*
 * Binds the four text views of the shareholder change item layout to typed fields, so callers can
 * set text without repeated lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind can also be called directly on a view that is already inflated. bind looks up
 * each child by id and constructs the binding only once all four are found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockItemShareholderChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAfterRatio;

    @NonNull
    public final AppCompatTextView tvAfterVol;

    @NonNull
    public final AppCompatTextView tvChangeVol;

    @NonNull
    public final TextView tvNameDate;

    private StockItemShareholderChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAfterRatio,
            @NonNull AppCompatTextView tvAfterVol, @NonNull AppCompatTextView tvChangeVol,
            @NonNull TextView tvNameDate) {
        this.rootView = rootView;
        this.tvAfterRatio = tvAfterRatio;
        this.tvAfterVol = tvAfterVol;
        this.tvChangeVol = tvChangeVol;
        this.tvNameDate = tvNameDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemShareholderChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemShareholderChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater apply the parent's layout params
        // while still returning the inflated root rather than parent. Attaching is then done by
        // hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(ResourceIds.stock_item_shareholder_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemShareholderChangeBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup first stores its id, so a break leaves id holding the first missing view and
        // the exception below names it. For example, if tv_after_vol and tv_name_date are both
        // absent, only tv_after_vol is reported.
        missingId: {
            id = ViewIds.tv_after_ratio;
            TextView tvAfterRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterRatio == null) {
                break missingId;
            }

            id = ViewIds.tv_after_vol;
            AppCompatTextView tvAfterVol = ViewBindings.findChildViewById(rootView, id);
            if (tvAfterVol == null) {
                break missingId;
            }

            id = ViewIds.tv_change_vol;
            AppCompatTextView tvChangeVol = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeVol == null) {
                break missingId;
            }

            id = ViewIds.tv_name_date;
            TextView tvNameDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNameDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
            return new StockItemShareholderChangeBinding((LinearLayout) rootView, tvAfterRatio, tvAfterVol,
                    tvChangeVol, tvNameDate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
