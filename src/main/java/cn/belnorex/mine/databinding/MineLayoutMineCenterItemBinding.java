/*
 * Wraps the center item layout: a ConstraintLayout root with an ImageView and three
 * AppCompatTextViews found by id. inflate builds the tree and bind fills the fields. clRoot is the
 * root itself, and it is cast before any lookup. The four lookups then run in order, and the first
 * missing one is named in the thrown message.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutMineCenterItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clRoot;

  @NonNull public final ImageView ivNavIcon;

  @NonNull public final AppCompatTextView tvContent;

  @NonNull public final AppCompatTextView tvNavTitle;

  @NonNull public final AppCompatTextView tvTips;

  private MineLayoutMineCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivNavIcon,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNavTitle,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivNavIcon = ivNavIcon;
    this.tvContent = tvContent;
    this.tvNavTitle = tvNavTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the parent only decides layout params. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mine_layout_mine_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineCenterItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked. No break can happen before the id is first assigned, so the
      // error path never reads it unset.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.iv_nav_icon;
      ImageView ivNavIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      // The cast is to AppCompatTextView, so a plain TextView carrying tv_content throws
      // ClassCastException rather than the missing-view error. The same applies to the next two
      // lookups.
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_nav_title;
      AppCompatTextView tvNavTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as the already-cast clRoot. Both fields
      // end up on the same object.
      return new MineLayoutMineCenterItemBinding((ConstraintLayout) rootView, clRoot, ivNavIcon,
          tvContent, tvNavTitle, tvTips);
    }
    // For example, a layout that contains iv_nav_icon and tv_content but not tv_nav_title breaks
    // at the third check. The message then ends with id/tv_nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
