/*
 * Holds typed references to the views of the watchlist_fragment_group_edit layout, so callers
 * don't have to look up ids again. Both inflate overloads build the view tree and pass its root to
 * bind. bind searches the root's descendants for four required views in a fixed order and only
 * then calls the private constructor. Every field is final, so a binding always points at the
 * views found when it was bound.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistFragmentGroupEditBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ctlEditLayout;

    @NonNull
    public final EditText etInputNickName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final AppCompatTextView tvIllegalTip;

    private WatchlistFragmentGroupEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlEditLayout, @NonNull EditText etInputNickName,
            @NonNull ImageView ivClear, @NonNull AppCompatTextView tvIllegalTip) {
        this.rootView = rootView;
        this.ctlEditLayout = ctlEditLayout;
        this.etInputNickName = etInputNickName;
        this.ivClear = ivClear;
        this.tvIllegalTip = tvIllegalTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchlistFragmentGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent generates layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchlistFragmentGroupEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent but with attachToRoot false, so the parent can supply the
        // root's layout params while the attach happens below. Passing attachToParent true with a
        // null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(WatchlistLayouts.watchlist_fragment_group_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchlistFragmentGroupEditBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        // When several views are absent, only the first in this order is named. For example, if
        // both iv_clear and tv_illegal_tip are missing, the break happens while id holds
        // iv_clear's value.
        missingId: {
            id = WatchlistIds.ctl_edit_layout;
            ConstraintLayout ctlEditLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctlEditLayout == null) {
                break missingId;
            }

            id = WatchlistIds.et_input_nick_name;
            EditText etInputNickName = ViewBindings.findChildViewById(rootView, id);
            if (etInputNickName == null) {
                break missingId;
            }

            id = WatchlistIds.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = WatchlistIds.tv_illegal_tip;
            AppCompatTextView tvIllegalTip = ViewBindings.findChildViewById(rootView, id);
            if (tvIllegalTip == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed. So a root of another type
            // throws ClassCastException here, not the missing-view error.
            return new WatchlistFragmentGroupEditBinding((ConstraintLayout) rootView,
                    ctlEditLayout, etInputNickName, ivClear, tvIllegalTip);
        }
        // Reached only through a break. getResourceName renders the last id assigned in
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
