/*
 * Binds the new-feedback form's layout, whose root is a NestedScrollView. It holds a content
 * editor, a character count, an image list, section titles, hints, a submit button, a bottom
 * action row, an upload-log and a network-check text view, and a divider. Both inflate overloads
 * end in bind, which finds eleven required children one after another and stops at the first that
 * is missing, throwing a NullPointerException with that id's resource name. Unlike the other
 * screens here, the root must be a NestedScrollView, because bind casts to it. The constructed
 * object keeps final references and exposes the root through getRoot.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * 新建提交页面viewbinding
 */
public final class MineFragmentNewFeedbackBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final LinearLayout llBottomActions;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvAttachmentHint;

    @NonNull
    public final TextView tvNetworkCheck;

    @NonNull
    public final TextView tvTextCount;

    @NonNull
    public final TextView tvTitleAttachment;

    @NonNull
    public final TextView tvTitleContent;

    @NonNull
    public final TextView tvUploadLog;

    @NonNull
    public final View vDivider;

    /**
     * Private. Instances come only from bind, after every lookup has returned a non-null view.
     */
    private MineFragmentNewFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSubmit,
            @NonNull AppCompatEditText etContent, @NonNull LinearLayout llBottomActions,
            @NonNull RecyclerView rvImages, @NonNull TextView tvAttachmentHint, @NonNull TextView tvNetworkCheck,
            @NonNull TextView tvTextCount, @NonNull TextView tvTitleAttachment, @NonNull TextView tvTitleContent,
            @NonNull TextView tvUploadLog, @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.llBottomActions = llBottomActions;
        this.rvImages = rvImages;
        this.tvAttachmentHint = tvAttachmentHint;
        this.tvNetworkCheck = tvNetworkCheck;
        this.tvTextCount = tvTextCount;
        this.tvTitleAttachment = tvTitleAttachment;
        this.tvTitleContent = tvTitleContent;
        this.tvUploadLog = tvUploadLog;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentNewFeedbackBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that failed.
        int id;
        missingId: {
            id = ViewIds.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = ViewIds.etContent;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = ViewIds.llBottomActions;
            LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
            if (llBottomActions == null) {
                break missingId;
            }

            id = ViewIds.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = ViewIds.tvAttachmentHint;
            TextView tvAttachmentHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentHint == null) {
                break missingId;
            }

            id = ViewIds.tvNetworkCheck;
            TextView tvNetworkCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkCheck == null) {
                break missingId;
            }

            id = ViewIds.tvTextCount;
            TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTextCount == null) {
                break missingId;
            }

            id = ViewIds.tvTitleAttachment;
            TextView tvTitleAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAttachment == null) {
                break missingId;
            }

            id = ViewIds.tvTitleContent;
            TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleContent == null) {
                break missingId;
            }

            id = ViewIds.tvUploadLog;
            TextView tvUploadLog = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadLog == null) {
                break missingId;
            }

            // The last of eleven lookups. If only this view is missing, the ten before it succeed
            // and the exception names vDivider.
            id = ViewIds.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a NestedScrollView,
            // even though every child was found.
            return new MineFragmentNewFeedbackBinding((NestedScrollView) rootView, btnSubmit, etContent,
                    llBottomActions, rvImages, tvAttachmentHint, tvNetworkCheck, tvTextCount, tvTitleAttachment,
                    tvTitleContent, tvUploadLog, vDivider);
        }
        // Because lookups run in field order, several missing views are reported one at a time.
        // For example, with both btnSubmit and tvUploadLog absent, only btnSubmit is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MineFragmentNewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching. The root then gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentNewFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attaching is decided
        // by the flag below.
        View root = inflater.inflate(LayoutIds.fragmentNewFeedback, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
