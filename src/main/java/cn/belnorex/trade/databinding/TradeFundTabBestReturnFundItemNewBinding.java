/*
 * Binds a RelativeLayout row holding four TextViews, and exposes each as a non-null field. bind
 * looks up the four views in a fixed order and stops at the first one missing. It builds the
 * binding only when every lookup succeeds, so callers never see a partly filled instance. Both
 * inflate overloads end in bind, so they share its checks and its exception.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding representing an XML file
 */
public final class TradeFundTabBestReturnFundItemNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAssetClass;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReturn;

    @NonNull
    public final TextView tvReturnLabel;

    /**
     * Private, so every instance comes from bind after all four views are confirmed non-null.
     */
    private TradeFundTabBestReturnFundItemNewBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView tvAssetClass, @NonNull TextView tvName, @NonNull TextView tvReturn,
        @NonNull TextView tvReturnLabel) {
        this.rootView = rootView;
        this.tvAssetClass = tvAssetClass;
        this.tvName = tvName;
        this.tvReturn = tvReturn;
        this.tvReturnLabel = tvReturnLabel;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeFundTabBestReturnFundItemNewBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching. The row's root
        // keeps whatever layout params inflation gives it without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeFundTabBestReturnFundItemNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.trade_fund_tab_best_return_fund_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeFundTabBestReturnFundItemNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order. If tv_name is absent, id still holds ViewIds.tv_name
            // when the block breaks, so the message names tv_name. tv_return and tv_return_label
            // are never searched.
            id = ViewIds.tv_assetClass;
            TextView tvAssetClass = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetClass == null) {
                break missingId;
            }

            id = ViewIds.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tv_return;
            TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
            if (tvReturn == null) {
                break missingId;
            }

            id = ViewIds.tv_return_label;
            TextView tvReturnLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnLabel == null) {
                break missingId;
            }

            // Reached only after all four lookups pass. The RelativeLayout cast throws
            // ClassCastException if the root has another type.
            return new TradeFundTabBestReturnFundItemNewBinding((RelativeLayout) rootView,
                tvAssetClass, tvName, tvReturn, tvReturnLabel);
        }
        // Reached only through a break, so id is always set to the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
