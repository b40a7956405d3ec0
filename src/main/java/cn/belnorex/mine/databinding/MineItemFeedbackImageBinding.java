/*
 * Binds one cell of the new-feedback image list: an add icon, a delete icon, a rounded image and a
 * dashed-border view under a ConstraintLayout root. bind finds the four children in order and
 * throws a NullPointerException naming the first id it cannot find. Both inflate overloads produce
 * a detached root, optionally add it to a parent, and then call bind, so every instance has passed
 * the same checks.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * 新建提交页面图片列表item viewbinding
 */
public final class MineItemFeedbackImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAddIcon;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final View vDashedBorder;

    private MineItemFeedbackImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddIcon,
            @NonNull ImageView ivDelete, @NonNull RoundImageView ivImage, @NonNull View vDashedBorder) {
        this.rootView = rootView;
        this.ivAddIcon = ivAddIcon;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
        this.vDashedBorder = vDashedBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineItemFeedbackImageBinding bind(@NonNull View rootView) {
        // Carries the id of the failed lookup out of the labeled block.
        int id;
        missingId: {
            id = ViewIds.ivAddIcon;
            ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAddIcon == null) {
                break missingId;
            }

            id = ViewIds.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = ViewIds.ivImage;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = ViewIds.vDashedBorder;
            View vDashedBorder = ViewBindings.findChildViewById(rootView, id);
            if (vDashedBorder == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new MineItemFeedbackImageBinding((ConstraintLayout) rootView, ivAddIcon, ivDelete, ivImage,
                    vDashedBorder);
        }
        // With both ivDelete and vDashedBorder missing, ivDelete is reported because its lookup
        // comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MineItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag makes inflate return this cell's root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(LayoutIds.itemFeedbackImage, parent, false);
        if (attachToParent) {
            // A null parent here throws a NullPointerException when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
