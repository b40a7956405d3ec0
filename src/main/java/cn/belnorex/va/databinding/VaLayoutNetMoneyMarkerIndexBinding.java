/*
 * Binds a small LinearLayout holding a title text and two content texts. The inflate overloads
 * create the layout without attaching it, optionally add it to a parent, and pass the new root to
 * bind. bind requires all three texts and casts the root to LinearLayout.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class VaLayoutNetMoneyMarkerIndexBinding implements ViewBinding {

    @NonNull
    public final TextView marketContent;

    @NonNull
    public final TextView marketContent2;

    @NonNull
    public final TextView marketTitle;

    @NonNull
    private final LinearLayout rootView;

    private VaLayoutNetMoneyMarkerIndexBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.marketContent = textView;
        this.marketContent2 = textView2;
        this.marketTitle = textView3;
    }

    /**
     * The view must be the layout's root LinearLayout. Any other root type throws
     * ClassCastException at the constructor call, after the three lookups have already succeeded.
     */
    @NonNull
    public static VaLayoutNetMoneyMarkerIndexBinding bind(@NonNull View view) {
        int id = ViewIds.market_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.market_content2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ViewIds.market_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    return new VaLayoutNetMoneyMarkerIndexBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shorthand for inflate(inflater, null, false). The root gets no LayoutParams from a parent
     * and stays detached.
     */
    @NonNull
    public static VaLayoutNetMoneyMarkerIndexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so viewGroup only supplies LayoutParams and
     * addView does the attaching when attachToParent is true. Attaching needs a non-null
     * viewGroup. For example, inflate(inflater, list, false) returns a detached view with
     * LayoutParams built for list.
     */
    @NonNull
    public static VaLayoutNetMoneyMarkerIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.va_layout_net_money_marker_index, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
