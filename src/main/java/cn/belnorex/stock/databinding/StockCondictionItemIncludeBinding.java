/*
 * Holds direct references to the views of one stock condition row layout, so callers can use them
 * without repeated lookups. A binding comes either from inflate, which creates the layout and
 * hands its root to bind, or from bind on a view that already exists. bind looks up all nine child
 * ids in a fixed order. It builds the object only when every one is found, and otherwise throws
 * naming the first absent id.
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

import cn.belnorex.middleware.widget.tag.TagLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockCondictionItemIncludeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final ConstraintLayout marketConditionContainer;

    @NonNull
    public final TagLayout tlTag;

    @NonNull
    public final TextView tvChangeRate;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final View vDelayIcon;

    @NonNull
    public final View vItemLine;

    private StockCondictionItemIncludeBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBody, @NonNull ConstraintLayout marketConditionContainer,
            @NonNull TagLayout tlTag, @NonNull TextView tvChangeRate,
            @NonNull AppCompatTextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
            @NonNull View vDelayIcon, @NonNull View vItemLine) {
        this.rootView = rootView;
        this.llBody = llBody;
        this.marketConditionContainer = marketConditionContainer;
        this.tlTag = tlTag;
        this.tvChangeRate = tvChangeRate;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.vDelayIcon = vDelayIcon;
        this.vItemLine = vItemLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockCondictionItemIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockCondictionItemIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attachment, so parent, when given, only supplies
        // layout params, and attaching happens below. When attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(ResourceIds.STOCK_CONDICTION_ITEM_INCLUDE, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockCondictionItemIncludeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Leaving this labeled block early is the only way to reach the throw below; completing
        // all lookups returns from inside it.
        missingId: {
            id = ViewIds.LL_BODY;
            // Lookups run in field order. If both llBody and tvPrice were absent, the break
            // happens here with id LL_BODY, so only the first absent view is reported.
            LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = ViewIds.MARKET_CONDITION_CONTAINER;
            ConstraintLayout marketConditionContainer = ViewBindings.findChildViewById(rootView, id);
            if (marketConditionContainer == null) {
                break missingId;
            }

            id = ViewIds.TL_TAG;
            TagLayout tlTag = ViewBindings.findChildViewById(rootView, id);
            if (tlTag == null) {
                break missingId;
            }

            id = ViewIds.TV_CHANGE_RATE;
            TextView tvChangeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeRate == null) {
                break missingId;
            }

            id = ViewIds.TV_NAME;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.TV_NUM;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = ViewIds.TV_PRICE;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ViewIds.V_DELAY_ICON;
            View vDelayIcon = ViewBindings.findChildViewById(rootView, id);
            if (vDelayIcon == null) {
                break missingId;
            }

            id = ViewIds.V_ITEM_LINE;
            View vItemLine = ViewBindings.findChildViewById(rootView, id);
            if (vItemLine == null) {
                break missingId;
            }

            // A root of any other type than RelativeLayout fails at this cast with
            // ClassCastException, even when every child was found.
            return new StockCondictionItemIncludeBinding((RelativeLayout) rootView, llBody,
                    marketConditionContainer, tlTag, tvChangeRate, tvName, tvNum, tvPrice,
                    vDelayIcon, vItemLine);
        }
        // Turns the numeric id into its resource name for the message, so a missing price view is
        // reported by the name behind ViewIds.TV_PRICE rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
