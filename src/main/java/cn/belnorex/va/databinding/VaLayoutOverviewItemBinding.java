/*
 * Binds an overview row: a LinearLayout root with a name text and an ExpandTextView for the item
 * info. inflate builds a detached root, optionally adds it to the given parent, and hands it to
 * bind. bind needs both children and casts the root to LinearLayout.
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

import cn.belnorex.ui.core.extended.ExpandTextView;

public final class VaLayoutOverviewItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandTextView tvItemInfo;

    @NonNull
    public final TextView tvItemName;

    private VaLayoutOverviewItemBinding(@NonNull LinearLayout linearLayout, @NonNull ExpandTextView expandTextView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.tvItemInfo = expandTextView;
        this.tvItemName = textView;
    }

    /**
     * Looks up the info view first, then the name. If the info view is missing, the name is never
     * searched and the error names tv_item_info.
     */
    @NonNull
    public static VaLayoutOverviewItemBinding bind(@NonNull View view) {
        int id = ViewIds.tv_item_info;
        ExpandTextView expandTextView = (ExpandTextView) ViewBindings.findChildViewById(view, id);
        if (expandTextView != null) {
            id = ViewIds.tv_item_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new VaLayoutOverviewItemBinding((LinearLayout) view, expandTextView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VaLayoutOverviewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater means the parent is used only for LayoutParams. Setting
     * attachToParent to true with a null viewGroup fails at addView.
     */
    @NonNull
    public static VaLayoutOverviewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.va_layout_overview_item, viewGroup, false);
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
