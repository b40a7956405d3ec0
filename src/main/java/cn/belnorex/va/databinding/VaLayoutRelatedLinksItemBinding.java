/*
 * Binds a layout whose only view is a RoundTextView root, so there are no child lookups. inflate
 * creates it detached, optionally adds it to a parent, and bind wraps it.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import res.LayoutIds;

import cn.belnorex.ui.core.roundview.RoundTextView;

public final class VaLayoutRelatedLinksItemBinding implements ViewBinding {

    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvLink;

    private VaLayoutRelatedLinksItemBinding(@NonNull RoundTextView roundTextView, @NonNull RoundTextView roundTextView2) {
        this.rootView = roundTextView;
        this.tvLink = roundTextView2;
    }

    /**
     * rootView and tvLink are the same object because the link text is the root itself. A root
     * that is not a RoundTextView throws ClassCastException, and a null view fails at
     * requireNonNull with the message rootView.
     */
    @NonNull
    public static VaLayoutRelatedLinksItemBinding bind(@NonNull View view) {
        Objects.requireNonNull(view, "rootView");
        RoundTextView roundTextView = (RoundTextView) view;
        return new VaLayoutRelatedLinksItemBinding(roundTextView, roundTextView);
    }

    @NonNull
    public static VaLayoutRelatedLinksItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached first and attaches with addView only when asked. Setting attachToParent to
     * true requires a non-null viewGroup.
     */
    @NonNull
    public static VaLayoutRelatedLinksItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.va_layout_related_links_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RoundTextView getRoot() {
        return this.rootView;
    }
}
