/*
 * Holds typed references to the four text views of the analyst rating info layout, obtained by
 * inflating that layout or by binding an existing tree. bind looks the views up in order and
 * throws on the first missing id. Otherwise it wraps the root in a new instance.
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

public final class StockLayoutAnalystRatingInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRatingTitle;
    @NonNull
    public final TextView tvRatingValue;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    /**
     * Same LinearLayout as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final LinearLayout viewAnalystRatingInfo;

    private StockLayoutAnalystRatingInfoBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.tvRatingTitle = textView;
        this.tvRatingValue = textView2;
        this.tvTitle = textView3;
        this.tvValue = textView4;
        this.viewAnalystRatingInfo = linearLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StockLayoutAnalystRatingInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockLayoutAnalystRatingInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is told not to attach, so bind receives the inflated root itself. Adding to
        // the parent happens below only when z is true, and in that case viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(ResourceIds.stock_layout_analyst_rating_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static StockLayoutAnalystRatingInfoBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the throw at the end names whichever
        // of the four views was missing first.
        int i = ViewIds.tv_rating_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = ViewIds.tv_rating_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = ViewIds.tv_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = ViewIds.tv_value;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        // Cast only after all four children are found, so a root that is not a
                        // LinearLayout gives ClassCastException rather than the missing-view
                        // error.
                        LinearLayout linearLayout = (LinearLayout) view;
                        return new StockLayoutAnalystRatingInfoBinding(linearLayout, textView, textView2, textView3, textView4, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
