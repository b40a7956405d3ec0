/*
 * Binds the personal-center screen's layout: a message icon, a list and a status-bar placeholder
 * view under a ConstraintLayout root. Either inflate overload inflates the layout detached,
 * optionally adds it to a parent, and calls bind. bind finds the three children in a fixed order,
 * throws a NullPointerException naming the first missing id, and otherwise wraps the views in an
 * immutable holder.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * 个人中心页面viewbinding
 */
public final class MineFragmentPersonalCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VirtualStatusBar vsbStatusBar;

    private MineFragmentPersonalCenterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivMessage,
            @NonNull RecyclerView recyclerView,
            @NonNull VirtualStatusBar vsbStatusBar) {
        this.rootView = rootView;
        this.ivMessage = ivMessage;
        this.recyclerView = recyclerView;
        this.vsbStatusBar = vsbStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentPersonalCenterBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the failure path can report the id that could not be
        // found.
        int id;
        missingId: {
            id = ViewIds.ivMessage;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.vsbStatusBar;
            VirtualStatusBar vsbStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vsbStatusBar == null) {
                break missingId;
            }

            // Only reached when all three children exist. The cast then requires the root itself
            // to be a ConstraintLayout.
            return new MineFragmentPersonalCenterBinding((ConstraintLayout) rootView, ivMessage, recyclerView,
                    vsbStatusBar);
        }
        // With ivMessage present but both recyclerView and vsbStatusBar missing, the message names
        // recyclerView, the earlier lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MineFragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root. The parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(LayoutIds.fragmentPersonalCenter, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
