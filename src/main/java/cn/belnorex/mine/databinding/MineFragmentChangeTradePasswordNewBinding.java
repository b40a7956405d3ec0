/*
 * Binds the second trade-password screen's layout to typed fields. It either inflates that layout
 * or takes a root that is already inflated, then finds four required child views by id and keeps
 * them in public final fields along with the root. Both inflate overloads end in bind, so bind is
 * the only place where the views are checked. It stops at the first id it cannot find and throws a
 * NullPointerException that names that id's resource. The root must be a ConstraintLayout, because
 * bind casts it.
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
 * 修改交易密码2页面viewbinding
 */
public final class MineFragmentChangeTradePasswordNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flKeyboardContainer;

    @NonNull
    public final GridPasswordEditText gridPasswordView;

    @NonNull
    public final PasswordEditTextMaskLayout passwordEditTextLayout;

    @NonNull
    public final TextView tvTitleTips;

    private MineFragmentChangeTradePasswordNewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flKeyboardContainer,
            @NonNull GridPasswordEditText gridPasswordView,
            @NonNull PasswordEditTextMaskLayout passwordEditTextLayout,
            @NonNull TextView tvTitleTips) {
        this.rootView = rootView;
        this.flKeyboardContainer = flKeyboardContainer;
        this.gridPasswordView = gridPasswordView;
        this.passwordEditTextLayout = passwordEditTextLayout;
        this.tvTitleTips = tvTitleTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentChangeTradePasswordNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, and the code below can turn it into a resource name.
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

            id = ViewIds.tvTitleTips;
            TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTips == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The cast throws
            // ClassCastException if the root view is not a ConstraintLayout.
            return new MineFragmentChangeTradePasswordNewBinding((ConstraintLayout) rootView, flKeyboardContainer,
                    gridPasswordView, passwordEditTextLayout, tvTitleTips);
        }
        // The order of the lookups decides which id is reported. If both gridPasswordView and
        // tvTitleTips are absent, the first failure breaks out, so the message names
        // gridPasswordView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MineFragmentChangeTradePasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent is available to build layout params for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentChangeTradePasswordNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // needs. A given parent only supplies layout params, and any attaching happens separately
        // below.
        View root = inflater.inflate(LayoutIds.fragmentChangeTradePasswordNew, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
