/*
 * Binds a RelativeLayout-rooted list item whose root also serves as the rlTopPopup field and whose
 * one looked-up child is the TextView tvPopup. inflate produces the root, and bind validates it,
 * throwing a NullPointerException that names tvPopup if that child is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

public final class MiddlewareTopPopupItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final RelativeLayout rlTopPopup;

    @NonNull
    public final TextView tvPopup;

    private MiddlewareTopPopupItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlTopPopup,
            @NonNull TextView tvPopup
    ) {
        this.rootView = rootView;
        this.rlTopPopup = rlTopPopup;
        this.tvPopup = tvPopup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareTopPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareTopPopupItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutResourceIds.middlewareTopPopupItem, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareTopPopupItemBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
        // before the child lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        TextView tvPopup = ViewBindings.findChildViewById(rootView, ResourceIds.tvPopup);
        if (tvPopup == null) {
            String missingId = rootView.getResources().getResourceName(ResourceIds.tvPopup);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is passed twice because rlTopPopup is the root view itself.
        return new MiddlewareTopPopupItemBinding(root, root, tvPopup);
    }
}
