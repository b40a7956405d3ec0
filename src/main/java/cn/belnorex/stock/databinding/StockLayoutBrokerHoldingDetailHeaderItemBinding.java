/*
 * Binds the broker holding detail header item layout: a RelativeLayout root holding a
 * LinearLayout, four TextViews and a divider View. inflate builds the tree from the layout
 * resource and defers to bind. bind resolves the six children in order and returns a holder only
 * when all are present. The first absent id ends the search with an exception that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutBrokerHoldingDetailHeaderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout llHeaderLayout;
    @NonNull
    public final TextView tvBuyAmount;
    @NonNull
    public final TextView tvHoldNum;
    @NonNull
    public final TextView tvHoldRatio;
    @NonNull
    public final TextView tvTime;
    /**
     * Found as a plain View with no cast, so any view type with this id satisfies bind.
     */
    @NonNull
    public final View vDividerLine;

    private StockLayoutBrokerHoldingDetailHeaderItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view) {
        this.rootView = relativeLayout;
        this.llHeaderLayout = linearLayout;
        this.tvBuyAmount = textView;
        this.tvHoldNum = textView2;
        this.tvHoldRatio = textView3;
        this.tvTime = textView4;
        this.vDividerLine = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to passing a null parent and false, so the root is returned detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHeaderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attach set to false keeps the returned view as the item root. Attaching
        // to viewGroup happens only in the z branch, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(ResourceIds.stock_layout_broker_holding_detail_header_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHeaderItemBinding bind(@NonNull View view) {
        // Each lookup overwrites i before it runs. If ll_header_layout and tv_buy_amount are found
        // but tv_hold_num is missing, i holds tv_hold_num's id when the chain falls through to the
        // throw.
        int i = ViewIds.ll_header_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ViewIds.tv_buy_amount;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.tv_hold_num;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ViewIds.tv_hold_ratio;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = ViewIds.tv_time;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = ViewIds.v_divider_line;
                            View findViewById = ViewBindings.findChildViewById(view, i);
                            if (findViewById != null) {
                                // The root is cast to RelativeLayout here, after every lookup has
                                // succeeded, so a root of another type throws ClassCastException
                                // at this point.
                                return new StockLayoutBrokerHoldingDetailHeaderItemBinding((RelativeLayout) view, linearLayout, textView, textView2, textView3, textView4, findViewById);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id in i into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
