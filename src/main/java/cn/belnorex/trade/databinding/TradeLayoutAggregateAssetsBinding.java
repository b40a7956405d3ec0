/*
 * Binds a card rooted at a RoundConstraintLayout that holds two YYAutoScaleTextViews, a
 * ConstraintLayout, an ImageView, a RecyclerView and a plain View. Both inflate overloads produce
 * the view tree from the layout resource and finish in bind. bind resolves the six children by ID
 * in a fixed order and aborts at the first one missing. Every field is therefore non-null once a
 * binding exists.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding representing an XML file
 */
public final class TradeLayoutAggregateAssetsBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final YYAutoScaleTextView actvTotalAggregateAssetsValue;

    @NonNull
    public final ConstraintLayout clAssetsContent;

    @NonNull
    public final ImageView ivAggregateAssetsDetailEntry;

    @NonNull
    public final RecyclerView rvAggregateEntryContent;

    @NonNull
    public final YYAutoScaleTextView tvAggregateAssetsName;

    @NonNull
    public final View viewAggregateIcon;

    /**
     * Private, so bind is the only place that creates an instance, and only after all six children
     * are found.
     */
    private TradeLayoutAggregateAssetsBinding(@NonNull RoundConstraintLayout rootView,
        @NonNull YYAutoScaleTextView actvTotalAggregateAssetsValue,
        @NonNull ConstraintLayout clAssetsContent, @NonNull ImageView ivAggregateAssetsDetailEntry,
        @NonNull RecyclerView rvAggregateEntryContent,
        @NonNull YYAutoScaleTextView tvAggregateAssetsName, @NonNull View viewAggregateIcon) {
        this.rootView = rootView;
        this.actvTotalAggregateAssetsValue = actvTotalAggregateAssetsValue;
        this.clAssetsContent = clAssetsContent;
        this.ivAggregateAssetsDetailEntry = ivAggregateAssetsDetailEntry;
        this.rvAggregateEntryContent = rvAggregateEntryContent;
        this.tvAggregateAssetsName = tvAggregateAssetsName;
        this.viewAggregateIcon = viewAggregateIcon;
    }

    @NonNull
    @Override
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeLayoutAggregateAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeLayoutAggregateAssetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes layout params here. Adding to it is a separate step,
        // so a true attachToParent with a null parent fails there.
        View root = inflater.inflate(LayoutIds.trade_layout_aggregate_assets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeLayoutAggregateAssetsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup sets id before searching. If actv_total_aggregate_assets_value is
            // present but cl_assets_content is not, the break leaves id as
            // ViewIds.cl_assets_content. The remaining four views are then never searched.
            id = ViewIds.actv_total_aggregate_assets_value;
            YYAutoScaleTextView actvTotalAggregateAssetsValue = ViewBindings.findChildViewById(rootView, id);
            if (actvTotalAggregateAssetsValue == null) {
                break missingId;
            }

            id = ViewIds.cl_assets_content;
            ConstraintLayout clAssetsContent = ViewBindings.findChildViewById(rootView, id);
            if (clAssetsContent == null) {
                break missingId;
            }

            id = ViewIds.iv_aggregate_assets_detail_entry;
            ImageView ivAggregateAssetsDetailEntry = ViewBindings.findChildViewById(rootView, id);
            if (ivAggregateAssetsDetailEntry == null) {
                break missingId;
            }

            id = ViewIds.rv_aggregate_entry_content;
            // findChildViewById returns the view cast to the declared RecyclerView type. A view of
            // another class under this ID fails at this assignment with ClassCastException rather
            // than returning null.
            RecyclerView rvAggregateEntryContent = ViewBindings.findChildViewById(rootView, id);
            if (rvAggregateEntryContent == null) {
                break missingId;
            }

            id = ViewIds.tv_aggregate_assets_name;
            YYAutoScaleTextView tvAggregateAssetsName = ViewBindings.findChildViewById(rootView, id);
            if (tvAggregateAssetsName == null) {
                break missingId;
            }

            // Typed as plain View, so any widget class with this ID passes.
            id = ViewIds.view_aggregate_icon;
            View viewAggregateIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewAggregateIcon == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root is cast here to
            // RoundConstraintLayout, and any other root type throws ClassCastException.
            return new TradeLayoutAggregateAssetsBinding((RoundConstraintLayout) rootView,
                actvTotalAggregateAssetsValue, clAssetsContent, ivAggregateAssetsDetailEntry,
                rvAggregateEntryContent, tvAggregateAssetsName, viewAggregateIcon);
        }
        // The message carries the resolved resource name of the first missing ID, not the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
