/*
 * Binds the broker holding detail hint layout: three TextViews and four plain Views under a
 * LinearLayout root. It is used on its own through inflate, or nested, since the header view
 * binding calls bind on its explain_layout child. bind looks up the seven children in order and
 * throws on the first missing id, so a nested failure surfaces through the outer bind as well.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutBrokerHoldingDetailHintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * leftIcon, vIconBlackColor, vIconBlueColor and vRightIcon are plain Views that bind never
     * casts, so any view type with the matching id is accepted.
     */
    @NonNull
    public final View leftIcon;
    @NonNull
    public final TextView tvClosePrice;
    @NonNull
    public final TextView tvHoldRatio;
    @NonNull
    public final TextView tvNetBuy;
    @NonNull
    public final View vIconBlackColor;
    @NonNull
    public final View vIconBlueColor;
    @NonNull
    public final View vRightIcon;

    private StockLayoutBrokerHoldingDetailHintBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        this.rootView = linearLayout;
        this.leftIcon = view;
        this.tvClosePrice = textView;
        this.tvHoldRatio = textView2;
        this.tvNetBuy = textView3;
        this.vIconBlackColor = view2;
        this.vIconBlueColor = view3;
        this.vRightIcon = view4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as passing a null parent and false, which returns the root detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is false so the returned view is this layout's root. When z is true, the root is
        // added to viewGroup by hand, which must then be non-null.
        View inflate = layoutInflater.inflate(ResourceIds.stock_layout_broker_holding_detail_hint, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHintBinding bind(@NonNull View view) {
        // i is reassigned before each lookup. If left_icon and tv_close_price are found but
        // tv_hold_ratio is missing, the message names tv_hold_ratio. Lookups search only under the
        // given view, so the same id name in another layout does not interfere.
        int i = ViewIds.left_icon;
        View findViewById = ViewBindings.findChildViewById(view, i);
        if (findViewById != null) {
            i = ViewIds.tv_close_price;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds.tv_hold_ratio;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ViewIds.tv_net_buy;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = ViewIds.v_icon_black_color;
                        View findViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findViewById2 != null) {
                            i = ViewIds.v_icon_blue_color;
                            View findViewById3 = ViewBindings.findChildViewById(view, i);
                            if (findViewById3 != null) {
                                i = ViewIds.v_right_icon;
                                View findViewById4 = ViewBindings.findChildViewById(view, i);
                                if (findViewById4 != null) {
                                    // The root is cast to LinearLayout only once all seven
                                    // children are found. A root of another type raises
                                    // ClassCastException here.
                                    return new StockLayoutBrokerHoldingDetailHintBinding((LinearLayout) view, findViewById, textView, textView2, textView3, findViewById2, findViewById3, findViewById4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here, and getResourceName turns the id held in i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
