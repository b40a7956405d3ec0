/*
 * Binds a reminder item whose RelativeLayout root holds a clear icon, a flag icon, a third icon
 * and a content text. bind resolves the three images and the text by id. It fills
 * rlStockTipsLayout from the root itself, so that field and getRoot return the same object.
 * Inflation goes through the layout resource and then bind, and any missing child ends in a
 * NullPointerException carrying that child's resource name.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLastRemindItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRemindClear;

    @NonNull
    public final ImageView ivRemindFlag;

    @NonNull
    public final ImageView ivRemindIcon;

    /**
     * Set from the root view in bind, so it is the same instance as rootView.
     */
    @NonNull
    public final RelativeLayout rlStockTipsLayout;

    @NonNull
    public final TextView tvRemindContent;

    private StockLastRemindItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRemindClear,
            @NonNull ImageView ivRemindFlag, @NonNull ImageView ivRemindIcon,
            @NonNull RelativeLayout rlStockTipsLayout, @NonNull TextView tvRemindContent) {
        this.rootView = rootView;
        this.ivRemindClear = ivRemindClear;
        this.ivRemindFlag = ivRemindFlag;
        this.ivRemindIcon = ivRemindIcon;
        this.rlStockTipsLayout = rlStockTipsLayout;
        this.tvRemindContent = tvRemindContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLastRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockLastRemindItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only contributes layout params. The item is added to it by hand when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(ResourceIds.stock_last_remind_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockLastRemindItemBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = ViewIds.iv_remind_clear;
            ImageView ivRemindClear = ViewBindings.findChildViewById(rootView, id);
            if (ivRemindClear == null) {
                break missingId;
            }

            id = ViewIds.iv_remind_flag;
            ImageView ivRemindFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivRemindFlag == null) {
                break missingId;
            }

            id = ViewIds.iv_remind_icon;
            ImageView ivRemindIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRemindIcon == null) {
                break missingId;
            }

            // No lookup is made for this field; the root itself is cast. If the root is not a
            // RelativeLayout, this throws ClassCastException before tv_remind_content is checked.
            RelativeLayout rlStockTipsLayout = (RelativeLayout) rootView;

            id = ViewIds.tv_remind_content;
            TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindContent == null) {
                break missingId;
            }

            return new StockLastRemindItemBinding((RelativeLayout) rootView, ivRemindClear, ivRemindFlag,
                    ivRemindIcon, rlStockTipsLayout, tvRemindContent);
        }
        // For example, a layout lacking only iv_remind_flag passes the first lookup, breaks at the
        // second, and is reported by the resource name of iv_remind_flag.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
