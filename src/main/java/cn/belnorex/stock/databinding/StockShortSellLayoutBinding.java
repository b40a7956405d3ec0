/*
 * Holds typed references to the views of the short-selling screen layout, so callers can reach
 * them without repeated lookups. inflate puts the layout's views straight into a parent supplied
 * by the caller and then passes that same parent to bind, which makes it the binding's root. bind
 * looks up every required child by ID in a fixed order and builds the binding only when every
 * lookup succeeds. The first lookup that fails stops the sequence and becomes a
 * NullPointerException that names that resource. Once the binding is built, every field is final
 * and refers to a view inside the same root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.MultiGraph;

import java.util.Objects;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Implementing ViewBinding makes getRoot the common entry point to the top view. Every public
 * field is a child that bind found below that root.
 */
public final class StockShortSellLayoutBinding implements ViewBinding {
    /**
     * The root is typed as a plain View because inflate supplies the caller's parent ViewGroup as
     * the root, and this binding does not fix that parent's concrete class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvShortSellingHoldingList;

    @NonNull
    public final TextView shortSellingDealRatio;

    @NonNull
    public final LinearLayout shortSellingExplainLayout;

    /**
     * bind requires an instance of this chart class under the shortSellingGraph ID. Because
     * findChildViewById is generic, a view of another class at that ID fails with a
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final MultiGraph shortSellingGraph;

    @NonNull
    public final TextView shortSellingHoldingShares;

    @NonNull
    public final ConstraintLayout shortSellingHoldingTitleLayout;

    /**
     * Typed as a plain View, so a view of any class under this ID satisfies bind.
     */
    @NonNull
    public final View shortSellingIcon;

    @NonNull
    public final RelativeLayout shortSellingTitleLayout;

    @NonNull
    public final TextView shortSellingUpdateTime;

    @NonNull
    public final TextView tvClosePrice;

    @NonNull
    public final TextView tvDutyAmount;

    @NonNull
    public final TextView tvDutyNum;

    @NonNull
    public final TextView tvDutyRatio;

    @NonNull
    public final TextView tvDutyStockNum;

    @NonNull
    public final TextView tvHoldingSharesHint;

    @NonNull
    public final TextView tvProportion;

    @NonNull
    public final TextView tvShortSellingHoldingTime;

    @NonNull
    public final TextView tvTip;

    /**
     * The constructor is private, so a binding can only be made through bind, which passes in no
     * null arguments.
     */
    private StockShortSellLayoutBinding(@NonNull View rootView, @NonNull RecyclerView rvShortSellingHoldingList,
                                        @NonNull TextView shortSellingDealRatio,
                                        @NonNull LinearLayout shortSellingExplainLayout,
                                        @NonNull MultiGraph shortSellingGraph,
                                        @NonNull TextView shortSellingHoldingShares,
                                        @NonNull ConstraintLayout shortSellingHoldingTitleLayout,
                                        @NonNull View shortSellingIcon,
                                        @NonNull RelativeLayout shortSellingTitleLayout,
                                        @NonNull TextView shortSellingUpdateTime, @NonNull TextView tvClosePrice,
                                        @NonNull TextView tvDutyAmount, @NonNull TextView tvDutyNum,
                                        @NonNull TextView tvDutyRatio, @NonNull TextView tvDutyStockNum,
                                        @NonNull TextView tvHoldingSharesHint, @NonNull TextView tvProportion,
                                        @NonNull TextView tvShortSellingHoldingTime, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rvShortSellingHoldingList = rvShortSellingHoldingList;
        this.shortSellingDealRatio = shortSellingDealRatio;
        this.shortSellingExplainLayout = shortSellingExplainLayout;
        this.shortSellingGraph = shortSellingGraph;
        this.shortSellingHoldingShares = shortSellingHoldingShares;
        this.shortSellingHoldingTitleLayout = shortSellingHoldingTitleLayout;
        this.shortSellingIcon = shortSellingIcon;
        this.shortSellingTitleLayout = shortSellingTitleLayout;
        this.shortSellingUpdateTime = shortSellingUpdateTime;
        this.tvClosePrice = tvClosePrice;
        this.tvDutyAmount = tvDutyAmount;
        this.tvDutyNum = tvDutyNum;
        this.tvDutyRatio = tvDutyRatio;
        this.tvDutyStockNum = tvDutyStockNum;
        this.tvHoldingSharesHint = tvHoldingSharesHint;
        this.tvProportion = tvProportion;
        this.tvShortSellingHoldingTime = tvShortSellingHoldingTime;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        // For a binding made by inflate, this returns the parent the caller passed in, not a newly
        // inflated view.
        return rootView;
    }

    @NonNull
    public static StockShortSellLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // The layout's views are added into parent, and parent then serves as the root, so a null
        // parent leaves nowhere to put them. The check fails at once with the message "parent".
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent because parent is
        // non-null. Its return value is ignored, since the children are found by searching parent.
        inflater.inflate(ResourceIds.stockShortSellLayout, parent);
        // bind searches all of parent. If parent already holds views with the same IDs, for
        // example after a second inflate into it, a lookup may return one of those views instead.
        return bind(parent);
    }

    @NonNull
    public static StockShortSellLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being attempted, so after a break it names exactly
        // the view that was not found.
        int id;
        // The labeled block is the single exit for every failure. Each null check breaks out,
        // skipping the return, and control falls through to the exception after the block.
        missingId: {
            // The lookups run in this fixed order, so when several views are absent, only the
            // first one in this order is reported.
            id = ViewIds.rvShortSellingHoldingList;
            // findChildViewById searches the views below rootView, so rootView's own ID is never
            // matched.
            RecyclerView rvShortSellingHoldingList = ViewBindings.findChildViewById(rootView, id);
            if (rvShortSellingHoldingList == null) {
                break missingId;
            }

            id = ViewIds.shortSellingDealRatio;
            TextView shortSellingDealRatio = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingDealRatio == null) {
                break missingId;
            }

            id = ViewIds.shortSellingExplainLayout;
            LinearLayout shortSellingExplainLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingExplainLayout == null) {
                break missingId;
            }

            id = ViewIds.shortSellingGraph;
            MultiGraph shortSellingGraph = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingGraph == null) {
                break missingId;
            }

            id = ViewIds.shortSellingHoldingShares;
            TextView shortSellingHoldingShares = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingHoldingShares == null) {
                break missingId;
            }

            id = ViewIds.shortSellingHoldingTitleLayout;
            ConstraintLayout shortSellingHoldingTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingHoldingTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.shortSellingIcon;
            View shortSellingIcon = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingIcon == null) {
                break missingId;
            }

            id = ViewIds.shortSellingTitleLayout;
            RelativeLayout shortSellingTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.shortSellingUpdateTime;
            TextView shortSellingUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (shortSellingUpdateTime == null) {
                break missingId;
            }

            id = ViewIds.tvClosePrice;
            TextView tvClosePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvClosePrice == null) {
                break missingId;
            }

            id = ViewIds.tvDutyAmount;
            TextView tvDutyAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDutyAmount == null) {
                break missingId;
            }

            id = ViewIds.tvDutyNum;
            TextView tvDutyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDutyNum == null) {
                break missingId;
            }

            id = ViewIds.tvDutyRatio;
            TextView tvDutyRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvDutyRatio == null) {
                break missingId;
            }

            id = ViewIds.tvDutyStockNum;
            TextView tvDutyStockNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDutyStockNum == null) {
                break missingId;
            }

            id = ViewIds.tvHoldingSharesHint;
            TextView tvHoldingSharesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldingSharesHint == null) {
                break missingId;
            }

            id = ViewIds.tvProportion;
            TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
            if (tvProportion == null) {
                break missingId;
            }

            id = ViewIds.tvShortSellingHoldingTime;
            TextView tvShortSellingHoldingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShortSellingHoldingTime == null) {
                break missingId;
            }

            id = ViewIds.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // This is reached only when all eighteen lookups returned non-null views, so each
            // field of the new binding is non-null.
            return new StockShortSellLayoutBinding(rootView, rvShortSellingHoldingList,
                    shortSellingDealRatio, shortSellingExplainLayout, shortSellingGraph,
                    shortSellingHoldingShares, shortSellingHoldingTitleLayout, shortSellingIcon,
                    shortSellingTitleLayout, shortSellingUpdateTime, tvClosePrice, tvDutyAmount,
                    tvDutyNum, tvDutyRatio, tvDutyStockNum, tvHoldingSharesHint, tvProportion,
                    tvShortSellingHoldingTime, tvTip);
        }
        // Converts the numeric ID into its "package:type/entry" resource name for the message.
        // getResourceName throws Resources.NotFoundException if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as an exception, so callers never receive a binding that has a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
