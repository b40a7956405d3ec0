/*
 * Binds a RelativeLayout-rooted layout holding two TextViews, tvNumber and tvText, to typed
 * fields. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * each child by ID and fails fast with a NullPointerException naming the first missing view;
 * otherwise it builds the binding once, and its final fields never change afterwards.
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

public final class MiddlewareTextNumberViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvText;

    private MiddlewareTextNumberViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView tvNumber,
            @NonNull TextView tvText
    ) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareTextNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareTextNumberViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed so that layout params come from it, but attaching is left to the
        // next step. With attachToParent true, a null parent throws on addView.
        View root = inflater.inflate(LayoutResourceIds.middlewareTextNumberView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareTextNumberViewBinding bind(@NonNull View rootView) {
        // id always holds the ID being checked, so after a break it names the view that was
        // missing. For example, if tvNumber is found and tvText is not, the message names tvText.
        int id;
        missingId:
        {
            id = ResourceIds.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = ResourceIds.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new MiddlewareTextNumberViewBinding((RelativeLayout) rootView, tvNumber, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
