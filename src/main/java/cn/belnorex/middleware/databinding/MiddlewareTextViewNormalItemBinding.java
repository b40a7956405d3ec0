/*
 * Binds a LinearLayout-rooted layout whose only required child is a DrawableTextView,
 * tvStockBottom. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * that the child exists and throws a NullPointerException with its resource name if it does not.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.DrawableTextView;

public final class MiddlewareTextViewNormalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawableTextView tvStockBottom;

    private MiddlewareTextViewNormalItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull DrawableTextView tvStockBottom
    ) {
        this.rootView = rootView;
        this.tvStockBottom = tvStockBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareTextViewNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareTextViewNormalItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutResourceIds.middlewareTextViewNormalItem, parent, false);
        // Attaching happens here, not inside inflate, so a null parent with attachToParent true
        // throws a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareTextViewNormalItemBinding bind(@NonNull View rootView) {
        // With a single child there is no labelled block; the ID is read again directly for the
        // error message.
        DrawableTextView tvStockBottom = ViewBindings.findChildViewById(rootView, ResourceIds.tvStockBottom);
        if (tvStockBottom == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.tvStockBottom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new MiddlewareTextViewNormalItemBinding((LinearLayout) rootView, tvStockBottom);
    }
}
