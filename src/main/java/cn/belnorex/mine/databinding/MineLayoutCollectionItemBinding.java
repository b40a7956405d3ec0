/*
 * Wraps the collection item layout, with a LinearLayout root and nine children found by id. These
 * include a SwipeMenuLayout, a FrameLayout named rightMenu, a RoundImageView, four TextViews and a
 * divider View. inflate builds the tree and calls bind. bind runs the lookups in the declared
 * order and throws at the first view that is absent, giving its resource name. llBg is the root
 * cast again, so llBg and getRoot refer to the same LinearLayout.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.SwipeMenuLayout;
import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutCollectionItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ConstraintLayout clContent;

  @NonNull public final RoundImageView ivImg;

  @NonNull public final LinearLayout llBg;

  @NonNull public final FrameLayout rightMenu;

  @NonNull public final SwipeMenuLayout swipeMenuLayout;

  @NonNull public final TextView tvConfirmDelete;

  @NonNull public final TextView tvDate;

  @NonNull public final TextView tvDelete;

  @NonNull public final TextView tvTitle;

  @NonNull public final View viewDividerLine;

  private MineLayoutCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RoundImageView ivImg,
      @NonNull LinearLayout llBg, @NonNull FrameLayout rightMenu,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvConfirmDelete,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvTitle,
      @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImg = ivImg;
    this.llBg = llBg;
    this.rightMenu = rightMenu;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvConfirmDelete = tvConfirmDelete;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent gives only layout params. When attachToParent is
    // true, addView below requires a non-null parent.
    View root = inflater.inflate(LayoutIds.mine_layout_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutCollectionItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break is the only path to the throw. id holds the constant of
    // the view last searched for, so the message names the first missing view in order.
    missingId: {
      id = ViewIds.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      RoundImageView ivImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Not looked up. If the root is not a LinearLayout, this cast throws ClassCastException
      // after the first two lookups succeed.
      LinearLayout llBg = (LinearLayout) rootView;

      id = ViewIds.right_menu;
      FrameLayout rightMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = ViewIds.swipe_menu_layout;
      // The lookups go by id alone, so nesting doesn't matter. The swipe layout and the right menu
      // are found wherever they sit under the root.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_delete;
      TextView tvConfirmDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_divider_line;
      // No cast is applied. Any view type carrying view_divider_line satisfies this check, while
      // the earlier lookups fail with ClassCastException on a wrong type.
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      return new MineLayoutCollectionItemBinding((LinearLayout) rootView, clContent, ivImg, llBg,
          rightMenu, swipeMenuLayout, tvConfirmDelete, tvDate, tvDelete, tvTitle, viewDividerLine);
    }
    // For example, a layout that has every view up to tv_date but lacks tv_delete breaks at the
    // seventh check. id then holds ViewIds.tv_delete, and the message ends with id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
