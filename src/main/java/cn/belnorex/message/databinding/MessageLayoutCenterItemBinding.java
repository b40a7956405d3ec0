/*
 * View binding for a single message-center row: a ConstraintLayout root with a BadgeImageView, two
 * guidelines, and title, message and time text views. bind looks up those six children by id, one
 * after another, and builds the holder only when all are found. inflate loads the row layout first
 * and delegates to bind. A missing child makes bind throw NullPointerException naming the first
 * absent id.
 */
package cn.belnorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.badgeView.BadgeImageView;

import messageres.IdRes2;
import messageres.LayoutRes2;

public final class MessageLayoutCenterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeImageView bivIcon;

  /**
   * Guidelines are bound like the other views, so the layout must keep both or bind fails.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only route here, after all six lookups succeed.
   */
  private MessageLayoutCenterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeImageView bivIcon, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bivIcon = bivIcon;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root, not parent; when attaching, parent must
    // be non-null.
    View root = inflater.inflate(LayoutRes2.message_layout_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so when several views are absent the error names the
    // earliest, biv_icon before gl_left and so on.
    missingId: {
      id = IdRes2.biv_icon;
      BadgeImageView bivIcon = ViewBindings.findChildViewById(rootView, id);
      if (bivIcon == null) {
        break missingId;
      }

      id = IdRes2.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = IdRes2.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = IdRes2.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = IdRes2.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MessageLayoutCenterItemBinding((ConstraintLayout) rootView, bivIcon, glLeft,
          glRight, tvMessage, tvTime, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
