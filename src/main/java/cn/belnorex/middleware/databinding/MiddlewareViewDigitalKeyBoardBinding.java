/*
 * Binds a LinearLayout-rooted keyboard row to three RoundTextView children, tv1, tv2 and tv3.
 * inflate creates the row and hands it to bind. bind looks up tv1, tv2 and tv3 in turn and throws
 * a NullPointerException naming the first ID it cannot find. Each call to bind yields a new
 * binding whose final fields point into the given root, so a row inflated several times gets one
 * binding per copy.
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

import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareViewDigitalKeyBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView tv1;

    @NonNull
    public final RoundTextView tv2;

    @NonNull
    public final RoundTextView tv3;

    private MiddlewareViewDigitalKeyBoardBinding(
            @NonNull LinearLayout rootView,
            @NonNull RoundTextView tv1,
            @NonNull RoundTextView tv2,
            @NonNull RoundTextView tv3
    ) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareViewDigitalKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareViewDigitalKeyBoardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The false argument defers attaching to the check below.
        View root = inflater.inflate(LayoutResourceIds.middlewareViewDigitalKeyBoard, parent, false);
        // Requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareViewDigitalKeyBoardBinding bind(@NonNull View rootView) {
        // Records the ID being checked so the message after the block names the failing one. For
        // example, if tv1 is found and tv2 is missing, the message gives the name of
        // ResourceIds.tv2, and tv3 is not looked up.
        int id;
        missingId:
        {
            id = ResourceIds.tv1;
            RoundTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = ResourceIds.tv2;
            RoundTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = ResourceIds.tv3;
            RoundTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new MiddlewareViewDigitalKeyBoardBinding((LinearLayout) rootView,
                    tv1,
                    tv2,
                    tv3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
