/*
 * Gives typed access to the logout item layout: a FrameLayout root holding a content
 * ConstraintLayout and a logout TextView. Callers inflate through either overload or bind an
 * existing view, and bind checks both children and fails before construction if either is absent.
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

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutMineLogoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clItemContent;

  @NonNull
  public final TextView tvLogout;

  private MineLayoutMineLogoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clItemContent, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.clItemContent = clItemContent;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineLogoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineLogoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The false flag makes the inflater return the
    // inflated root so bind can cast it, and the optional attach follows. A true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.mine_layout_mine_logout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineLogoutItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that, on a break out of this block, it still holds
    // the id that failed. If both children are missing, cl_item_content is reported because it is
    // checked first.
    missingId: {
      id = ViewIds.cl_item_content;
      ConstraintLayout clItemContent = ViewBindings.findChildViewById(rootView, id);
      if (clItemContent == null) {
        break missingId;
      }

      id = ViewIds.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a FrameLayout, even when
      // both children were found.
      return new MineLayoutMineLogoutItemBinding((FrameLayout) rootView, clItemContent, tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
