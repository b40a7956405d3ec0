/*
 * Binds a FrameLayout-rooted popup layout to three required children: the LinearLayout llPopup,
 * the ListView lvPopup and a plain View vPopupTopDivider. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, then call bind. bind checks the
 * children in the order llPopup, lvPopup, vPopupTopDivider and stops at the first one that is
 * absent, so each failure reports only one missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

public final class MiddlewareTopPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llPopup;

    @NonNull
    public final ListView lvPopup;

    @NonNull
    public final View vPopupTopDivider;

    private MiddlewareTopPopupBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout llPopup,
            @NonNull ListView lvPopup,
            @NonNull View vPopupTopDivider
    ) {
        this.rootView = rootView;
        this.llPopup = llPopup;
        this.lvPopup = lvPopup;
        this.vPopupTopDivider = vPopupTopDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareTopPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareTopPopupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent may be null only when attachToParent is false; otherwise addView below throws a
        // NullPointerException.
        View root = inflater.inflate(LayoutResourceIds.middlewareTopPopup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareTopPopupBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the code after the labelled block knows which ID
        // failed. For example, if llPopup and lvPopup are found but vPopupTopDivider is not, id
        // equals ResourceIds.vPopupTopDivider.
        int id;
        missingId:
        {
            id = ResourceIds.llPopup;
            LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
            if (llPopup == null) {
                break missingId;
            }

            id = ResourceIds.lvPopup;
            ListView lvPopup = ViewBindings.findChildViewById(rootView, id);
            if (lvPopup == null) {
                break missingId;
            }

            id = ResourceIds.vPopupTopDivider;
            View vPopupTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (vPopupTopDivider == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root must be a FrameLayout or the
            // cast throws.
            return new MiddlewareTopPopupBinding((FrameLayout) rootView, llPopup, lvPopup, vPopupTopDivider);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
