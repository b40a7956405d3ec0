/*
 * Binds a LinearLayout-rooted dialog layout to a ListView, listView, and two TextViews, tvButton
 * and tvTitle. The inflate overloads inflate without attaching, attach if asked, then delegate to
 * bind. bind checks the children in the order listView, tvButton, tvTitle and throws a
 * NullPointerException naming the first one absent. On success it returns a single binding whose
 * final fields point at the views inside that root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

public final class MiddlewareUnifiedDialogBottomListWithTitleAndButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvTitle;

    private MiddlewareUnifiedDialogBottomListWithTitleAndButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull ListView listView,
            @NonNull TextView tvButton,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.tvButton = tvButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddlewareUnifiedDialogBottomListWithTitleAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiddlewareUnifiedDialogBottomListWithTitleAndButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent supplies its layout params, while false keeps the inflater from
        // attaching, leaving that to the check below.
        View root = inflater.inflate(LayoutResourceIds.middlewareUnifiedDialogBottomListWithTitleAndButton, parent,
                false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddlewareUnifiedDialogBottomListWithTitleAndButtonBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the failing ID. For example, if
        // listView is found and tvButton is missing, id is ResourceIds.tvButton and tvTitle is
        // never checked.
        int id;
        missingId:
        {
            id = ResourceIds.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ResourceIds.tvButton;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = ResourceIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MiddlewareUnifiedDialogBottomListWithTitleAndButtonBinding((LinearLayout) rootView,
                    listView, tvButton, tvTitle);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
