/*
 * Binds a LinearLayout-rooted list item holding a TextView tvText and an included divider. The
 * divider is exposed through its own MiddlewareSeparator20LineBinding rather than as a raw view.
 * inflate creates the root; bind looks up tvText, then the divider view, then builds the nested
 * binding from that view before constructing this one. A missing tvText or divider produces a
 * NullPointerException naming the ID checked last.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

public final class MiddlewareUnifiedDialogBottomListSimpleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    /**
     * A nested binding built from the divider view found by ID, not the view itself.
     */
    @NonNull
    public final MiddlewareSeparator20LineBinding vDividerLine;

    private MiddlewareUnifiedDialogBottomListSimpleItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvText,
            @NonNull MiddlewareSeparator20LineBinding vDividerLine
    ) {
        this.rootView = rootView;
        this.tvText = tvText;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareUnifiedDialogBottomListSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareUnifiedDialogBottomListSimpleItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutResourceIds.middlewareUnifiedDialogBottomListSimpleItem, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareUnifiedDialogBottomListSimpleItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if tvText exists but the divider does
        // not, the message names vDividerLine.
        missingId:
        {
            id = ResourceIds.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = ResourceIds.vDividerLine;
            // Looked up as a plain View because it only serves as the handle passed to the nested
            // binding's bind.
            View vDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLine == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here and propagates to the caller.
            MiddlewareSeparator20LineBinding binding = MiddlewareSeparator20LineBinding.bind(vDividerLine);

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MiddlewareUnifiedDialogBottomListSimpleItemBinding((LinearLayout) rootView,
                    tvText,
                    binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
