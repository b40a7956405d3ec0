/*
 * Turns the turnover-ratio dialog layout into an object with a typed field for each view the
 * dialog needs. The inflate methods build the view tree from the layout resource and hand its root
 * to bind. bind looks up each required child by id, casts the root to the dialog's container type,
 * and builds the object only when every view is present. If any child is missing, it throws an
 * exception that names the resource id of the first one not found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Class :StockDialogTurnOverRatioBinding 换手率弹框ViewBinding
 */
public final class StockDialogTurnOverRatioBinding implements ViewBinding{
    /**
     * The inflated top-level view, returned by getRoot; it is the same object that
     * llDialogContainer refers to, since bind fills both from the one root.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Not a child lookup: bind casts the root to this field's type, so there is no separate
     * container view with its own id.
     */
    @NonNull
    public final RoundConstraintLayout llDialogContainer;

    @NonNull
    public final AppCompatTextView turnOverFloatRatioTitle;

    @NonNull
    public final AppCompatTextView turnOverFloatRatioValue;

    @NonNull
    public final AppCompatTextView turnOverSharesRatioTitle;

    @NonNull
    public final AppCompatTextView turnOverSharesRatioValue;

    @NonNull
    public final TextView tvDialogBtn;

    @NonNull
    public final View vDividerLine;

    /**
     * Private, so instances come only from bind, which calls this after every required view has
     * been found; each field is therefore non-null.
     */
    private StockDialogTurnOverRatioBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull RoundConstraintLayout llDialogContainer,
            @NonNull AppCompatTextView turnOverFloatRatioTitle,
            @NonNull AppCompatTextView turnOverFloatRatioValue,
            @NonNull AppCompatTextView turnOverSharesRatioTitle,
            @NonNull AppCompatTextView turnOverSharesRatioValue, @NonNull TextView tvDialogBtn,
            @NonNull View vDividerLine) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.llDialogContainer = llDialogContainer;
        this.turnOverFloatRatioTitle = turnOverFloatRatioTitle;
        this.turnOverFloatRatioValue = turnOverFloatRatioValue;
        this.turnOverSharesRatioTitle = turnOverSharesRatioTitle;
        this.turnOverSharesRatioValue = turnOverSharesRatioValue;
        this.tvDialogBtn = tvDialogBtn;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so the root's layout params are not resolved against
     * any container; the caller adds the root wherever the dialog content goes.
     */
    @NonNull
    public static StockDialogTurnOverRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDialogTurnOverRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so inflate returns the layout's own root rather
        // than the parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(ResourceIds.stock_dialog_turn_over_ratio, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDialogTurnOverRatioBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding that view's
        // id, so the code after the block knows which view was missing.
        missingId: {
            id = ViewIds.contentLayout;
            // findChildViewById searches the views below rootView, not rootView itself; a null
            // result means the layout has no descendant with this id.
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast here rather than found by id. A root of another type throws
            // ClassCastException, not the missing-view exception below; this happens only if
            // contentLayout was found first.
            RoundConstraintLayout llDialogContainer = (RoundConstraintLayout) rootView;

            id = ViewIds.turnOverFloatRatioTitle;
            AppCompatTextView turnOverFloatRatioTitle = ViewBindings.findChildViewById(rootView, id);
            if (turnOverFloatRatioTitle == null) {
                break missingId;
            }

            id = ViewIds.turnOverFloatRatioValue;
            AppCompatTextView turnOverFloatRatioValue = ViewBindings.findChildViewById(rootView, id);
            if (turnOverFloatRatioValue == null) {
                break missingId;
            }

            id = ViewIds.turnOverSharesRatioTitle;
            AppCompatTextView turnOverSharesRatioTitle = ViewBindings.findChildViewById(rootView, id);
            if (turnOverSharesRatioTitle == null) {
                break missingId;
            }

            id = ViewIds.turnOverSharesRatioValue;
            AppCompatTextView turnOverSharesRatioValue = ViewBindings.findChildViewById(rootView, id);
            if (turnOverSharesRatioValue == null) {
                break missingId;
            }

            id = ViewIds.tvDialogBtn;
            TextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogBtn == null) {
                break missingId;
            }

            id = ViewIds.vDividerLine;
            View vDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root is cast once more for the root
            // field, so rootView and llDialogContainer are the same object.
            return new StockDialogTurnOverRatioBinding((RoundConstraintLayout) rootView,
                    contentLayout, llDialogContainer, turnOverFloatRatioTitle,
                    turnOverFloatRatioValue, turnOverSharesRatioTitle, turnOverSharesRatioValue,
                    tvDialogBtn, vDividerLine);
        }
        // getResourceName turns the numeric id into its resource name (package, type and entry),
        // so the message names the view that is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
