/*
 * Binds a LinearLayout-rooted keyboard row holding an ImageView iv3, a child typed only as View
 * called tv1, and a RoundTextView tv2. The inflate overloads inflate the row detached, attach it
 * on request, then call bind. bind looks the children up in the order iv3, tv1, tv2 and throws a
 * NullPointerException naming the first absent ID. The private constructor sets the final fields
 * once.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareViewDigitalKeyBoardDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv3;

    /**
     * Typed as a plain View, so the caller needs a cast to use any subtype-specific methods.
     */
    @NonNull
    public final View tv1;

    @NonNull
    public final RoundTextView tv2;

    private MiddlewareViewDigitalKeyBoardDeleteBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iv3,
            @NonNull View tv1,
            @NonNull RoundTextView tv2
    ) {
        this.rootView = rootView;
        this.iv3 = iv3;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareViewDigitalKeyBoardDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the row is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareViewDigitalKeyBoardDeleteBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutResourceIds.middlewareViewDigitalKeyBoardDelete, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareViewDigitalKeyBoardDeleteBinding bind(@NonNull View rootView) {
        // Set before each lookup. For example, if iv3 exists but tv1 does not, the message names
        // tv1 and tv2 is skipped.
        int id;
        missingId:
        {
            id = ResourceIds.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = ResourceIds.tv1;
            // Any view type with this ID satisfies the lookup, since the target type is View.
            View tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = ResourceIds.tv2;
            RoundTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new MiddlewareViewDigitalKeyBoardDeleteBinding((LinearLayout) rootView,
                    iv3,
                    tv1,
                    tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
