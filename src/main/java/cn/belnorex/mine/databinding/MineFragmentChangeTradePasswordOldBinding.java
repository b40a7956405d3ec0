/*
 * Binds the first trade-password screen's layout, which has the same keyboard container, grid
 * input, mask layout and title as the second screen plus a service hint text view. Either inflate
 * overload inflates the layout without attaching it, optionally adds it to a parent, and passes it
 * to bind. bind finds five required children in a fixed order, builds an immutable holder, and
 * throws at the first missing one. Callers reach the root through getRoot and the children through
 * the public fields.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.password.GridPasswordEditText;
import cn.belnorex.ui.core.password.PasswordEditTextMaskLayout;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * 修改交易密码1页面viewbinding
 */
public final class MineFragmentChangeTradePasswordOldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flKeyboardContainer;

    @NonNull
    public final GridPasswordEditText gridPasswordView;

    @NonNull
    public final PasswordEditTextMaskLayout passwordEditTextLayout;

    @NonNull
    public final TextView tvContractServiceHint;

    @NonNull
    public final TextView tvTitleTips;

    private MineFragmentChangeTradePasswordOldBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flKeyboardContainer,
            @NonNull GridPasswordEditText gridPasswordView,
            @NonNull PasswordEditTextMaskLayout passwordEditTextLayout,
            @NonNull TextView tvContractServiceHint,
            @NonNull TextView tvTitleTips) {
        this.rootView = rootView;
        this.flKeyboardContainer = flKeyboardContainer;
        this.gridPasswordView = gridPasswordView;
        this.passwordEditTextLayout = passwordEditTextLayout;
        this.tvContractServiceHint = tvContractServiceHint;
        this.tvTitleTips = tvTitleTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentChangeTradePasswordOldBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it identifies the view that was not
        // found.
        int id;
        missingId: {
            id = ViewIds.flKeyboardContainer;
            FrameLayout flKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
            if (flKeyboardContainer == null) {
                break missingId;
            }

            id = ViewIds.gridPasswordView;
            GridPasswordEditText gridPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (gridPasswordView == null) {
                break missingId;
            }

            id = ViewIds.passwordEditTextLayout;
            PasswordEditTextMaskLayout passwordEditTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditTextLayout == null) {
                break missingId;
            }

            // This is the one view the second-screen binding lacks. A layout without it fails here
            // even if the other four views are present.
            id = ViewIds.tvContractServiceHint;
            TextView tvContractServiceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvContractServiceHint == null) {
                break missingId;
            }

            id = ViewIds.tvTitleTips;
            TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTips == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // makes it throw ClassCastException after all five lookups have already succeeded.
            return new MineFragmentChangeTradePasswordOldBinding((ConstraintLayout) rootView, flKeyboardContainer,
                    gridPasswordView, passwordEditTextLayout, tvContractServiceHint, tvTitleTips);
        }
        // Only reached by a break, so id is always the most recent failed lookup. For example, if
        // only tvTitleTips is missing, the four earlier lookups succeed and the message names
        // tvTitleTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MineFragmentChangeTradePasswordOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentChangeTradePasswordOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent, so bind receives the view it expects.
        View root = inflater.inflate(LayoutIds.fragmentChangeTradePasswordOld, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand. A true flag with a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
