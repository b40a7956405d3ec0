/*
 * Binds a panel rooted at a RoundLinearLayout, holding an ImageView, a ConstraintLayout, a
 * RecyclerView and two text views. The inflate overloads build the view tree from the layout
 * resource and delegate to bind. bind looks up the five children in a fixed order and stops at the
 * first missing one. It reports that one by resource name in a NullPointerException. Unlike the
 * other IDs, the ConstraintLayout's ID is written in camel case, so the ViewIds member must match
 * it exactly.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding representing an XML file
 */
public final class TradeLayoutAggregateCryptoMarketPositionBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final ImageView ivFundPositionExpansion;

    @NonNull
    public final ConstraintLayout rlFundMarketValueLayout;

    @NonNull
    public final RecyclerView rvFundPosition;

    @NonNull
    public final YYAutoScaleTextView tvFundMarketValue;

    @NonNull
    public final TextView tvFundMarketValueName;

    /**
     * Private so instances only come from bind, which has confirmed every child view is non-null.
     */
    private TradeLayoutAggregateCryptoMarketPositionBinding(@NonNull RoundLinearLayout rootView,
        @NonNull ImageView ivFundPositionExpansion,
        @NonNull ConstraintLayout rlFundMarketValueLayout, @NonNull RecyclerView rvFundPosition,
        @NonNull YYAutoScaleTextView tvFundMarketValue, @NonNull TextView tvFundMarketValueName) {
        this.rootView = rootView;
        this.ivFundPositionExpansion = ivFundPositionExpansion;
        this.rlFundMarketValueLayout = rlFundMarketValueLayout;
        this.rvFundPosition = rvFundPosition;
        this.tvFundMarketValue = tvFundMarketValue;
        this.tvFundMarketValueName = tvFundMarketValueName;
    }

    @NonNull
    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeLayoutAggregateCryptoMarketPositionBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeLayoutAggregateCryptoMarketPositionBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always this layout's own root,
        // which bind relies on.
        View root = inflater.inflate(LayoutIds.trade_layout_aggregate_crypto_market_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeLayoutAggregateCryptoMarketPositionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in constructor-argument order. If only tv_fund_market_value_name is
            // missing, the four earlier lookups pass and id ends as
            // ViewIds.tv_fund_market_value_name, the ID shown in the message.
            id = ViewIds.iv_fund_position_expansion;
            ImageView ivFundPositionExpansion = ViewBindings.findChildViewById(rootView, id);
            if (ivFundPositionExpansion == null) {
                break missingId;
            }

            // The ID is spelled in camel case as it stands in ViewIds. Renaming it in the layout
            // without matching this constant makes every bind fail here.
            id = ViewIds.rlFundMarketValueLayout;
            ConstraintLayout rlFundMarketValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlFundMarketValueLayout == null) {
                break missingId;
            }

            id = ViewIds.rv_fund_position;
            RecyclerView rvFundPosition = ViewBindings.findChildViewById(rootView, id);
            if (rvFundPosition == null) {
                break missingId;
            }

            id = ViewIds.tv_fund_market_value;
            // The declared type decides the cast, so tvFundMarketValue must be a
            // YYAutoScaleTextView in the layout, not just any TextView.
            YYAutoScaleTextView tvFundMarketValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFundMarketValue == null) {
                break missingId;
            }

            id = ViewIds.tv_fund_market_value_name;
            TextView tvFundMarketValueName = ViewBindings.findChildViewById(rootView, id);
            if (tvFundMarketValueName == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a RoundLinearLayout.
            return new TradeLayoutAggregateCryptoMarketPositionBinding((RoundLinearLayout) rootView,
                ivFundPositionExpansion, rlFundMarketValueLayout, rvFundPosition,
                tvFundMarketValue, tvFundMarketValueName);
        }
        // id is set by every lookup before its null check, so it always holds the ID that failed
        // when control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
