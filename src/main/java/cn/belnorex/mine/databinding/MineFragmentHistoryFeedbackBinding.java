/*
 * Binds the feedback-history screen's layout: a list, the swipe-refresh container around it and a
 * failed/loading/empty state view, under a ConstraintLayout root. The inflate overloads produce a
 * detached root, optionally add it to a parent, and hand it to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one it cannot find. The
 * resulting object only holds references and never changes them.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * 反馈历史页面viewbinding
 */
public final class MineFragmentHistoryFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final FailedLoadingEmptyLayout stateView;

    private MineFragmentHistoryFeedbackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull FailedLoadingEmptyLayout stateView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentHistoryFeedbackBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block so the failure message can
        // name it.
        int id;
        missingId: {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.stateView;
            FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new MineFragmentHistoryFeedbackBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    stateView);
        }
        // If both refreshLayout and stateView are missing, refreshLayout is reported, because it
        // is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MineFragmentHistoryFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentHistoryFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root itself. A given parent only affects
        // its layout params.
        View root = inflater.inflate(LayoutIds.fragmentHistoryFeedback, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
