/*
 * Binds a card layout rooted at a RoundConstraintLayout and holding three ImageViews, a plain View
 * and five TextViews. The inflate overloads build the view tree from the layout resource and
 * delegate to bind. bind checks nine child IDs in a fixed order and throws on the first one
 * absent. content is the root itself, so it and getRoot give the same object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding representing an XML file
 */
public final class TradeItemCashVoucherBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * Holds the same reference as rootView, since bind fills both from one cast.
     */
    @NonNull
    public final RoundConstraintLayout content;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivRewardCash;

    @NonNull
    public final ImageView ivSelectStatus;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvInstructions;

    @NonNull
    public final TextView tvInstructionsTitle;

    @NonNull
    public final TextView tvMoneyType;

    @NonNull
    public final TextView tvVoucherAmount;

    @NonNull
    public final TextView tvVoucherType;

    /**
     * Private, so bind is the only path in. bind passes each argument only after a non-null check
     * or a cast of the non-null root.
     */
    private TradeItemCashVoucherBinding(@NonNull RoundConstraintLayout rootView,
        @NonNull RoundConstraintLayout content, @NonNull ImageView ivArrow,
        @NonNull ImageView ivRewardCash, @NonNull ImageView ivSelectStatus, @NonNull View line,
        @NonNull TextView tvInstructions, @NonNull TextView tvInstructionsTitle,
        @NonNull TextView tvMoneyType, @NonNull TextView tvVoucherAmount,
        @NonNull TextView tvVoucherType) {
        this.rootView = rootView;
        this.content = content;
        this.ivArrow = ivArrow;
        this.ivRewardCash = ivRewardCash;
        this.ivSelectStatus = ivSelectStatus;
        this.line = line;
        this.tvInstructions = tvInstructions;
        this.tvInstructionsTitle = tvInstructionsTitle;
        this.tvMoneyType = tvMoneyType;
        this.tvVoucherAmount = tvVoucherAmount;
        this.tvVoucherType = tvVoucherType;
    }

    @NonNull
    @Override
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeItemCashVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The caller decides where the card goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeItemCashVoucherBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the card root rather than the parent. That
        // root is the view bind expects.
        View root = inflater.inflate(LayoutIds.trade_item_cash_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeItemCashVoucherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root by cast before any lookup, so content needs no ID check. It can
            // only fail with ClassCastException, never with the missing-view message.
            RoundConstraintLayout content = (RoundConstraintLayout) rootView;

            // Nine lookups follow in this order. If a layout lacks both iv_select_status and
            // tv_voucher_type, only iv_select_status is reported, because the block exits at the
            // first null.
            id = ViewIds.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = ViewIds.iv_reward_cash;
            ImageView ivRewardCash = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardCash == null) {
                break missingId;
            }

            id = ViewIds.iv_select_status;
            ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectStatus == null) {
                break missingId;
            }

            id = ViewIds.line;
            // Typed as plain View, so any widget class under this ID passes the lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = ViewIds.tv_instructions;
            TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructions == null) {
                break missingId;
            }

            id = ViewIds.tv_instructions_title;
            TextView tvInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionsTitle == null) {
                break missingId;
            }

            id = ViewIds.tv_money_type;
            TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyType == null) {
                break missingId;
            }

            id = ViewIds.tv_voucher_amount;
            TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherAmount == null) {
                break missingId;
            }

            id = ViewIds.tv_voucher_type;
            TextView tvVoucherType = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherType == null) {
                break missingId;
            }

            // Runs only when all nine lookups returned views. The root is cast a second time here
            // for the private field.
            return new TradeItemCashVoucherBinding((RoundConstraintLayout) rootView, content,
                ivArrow, ivRewardCash, ivSelectStatus, line, tvInstructions, tvInstructionsTitle,
                tvMoneyType, tvVoucherAmount, tvVoucherType);
        }
        // id names the first lookup that failed. Resolving it to a name can itself throw
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
