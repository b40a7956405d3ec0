/*
 * View binding for a message list row whose ConstraintLayout root contains a Group, a
 * RoundConstraintLayout, a RelativeLayout, a separator line and four text views. bind resolves
 * each child by id in declaration order. For the separator, it wraps the found view in the
 * separator layout's own binding, so that field is a nested binding rather than a view. When all
 * lookups succeed the holder is built; otherwise bind throws NullPointerException naming the first
 * missing id. inflate loads the row layout and delegates to bind.
 */
package cn.belnorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import messageres.IdRes2;
import messageres.LayoutRes2;

public final class MessageLayoutMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group jumpGroup;

  @NonNull
  public final RoundConstraintLayout messageLayout;

  @NonNull
  public final RelativeLayout rlViewInfo;

  /**
   * Nested binding of the separator layout; its views are reached through this object, not as
   * fields of this class.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLine;

  @NonNull
  public final TextView tvMessageSummary;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvViewInfo;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private MessageLayoutMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group jumpGroup, @NonNull RoundConstraintLayout messageLayout,
      @NonNull RelativeLayout rlViewInfo, @NonNull MiddlewareSeparator10LineBinding separatorLine,
      @NonNull TextView tvMessageSummary, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvViewInfo) {
    this.rootView = rootView;
    this.jumpGroup = jumpGroup;
    this.messageLayout = messageLayout;
    this.rlViewInfo = rlViewInfo;
    this.separatorLine = separatorLine;
    this.tvMessageSummary = tvMessageSummary;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvViewInfo = tvViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the returned view is the row root that bind expects; a true
    // flag then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes2.message_layout_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = IdRes2.jump_group;
      Group jumpGroup = ViewBindings.findChildViewById(rootView, id);
      if (jumpGroup == null) {
        break missingId;
      }

      id = IdRes2.message_layout;
      RoundConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = IdRes2.rl_view_info;
      RelativeLayout rlViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlViewInfo == null) {
        break missingId;
      }

      id = IdRes2.separator_line;
      // Found as a plain View, then wrapped by the separator layout's own binding.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }
      // The binding is built right after the null check, before the remaining text views are
      // looked up.
      MiddlewareSeparator10LineBinding binding_separatorLine = MiddlewareSeparator10LineBinding.bind(separatorLine);

      id = IdRes2.tv_message_summary;
      TextView tvMessageSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSummary == null) {
        break missingId;
      }

      id = IdRes2.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = IdRes2.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = IdRes2.tv_view_info;
      TextView tvViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInfo == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type makes this cast throw ClassCastException.
      return new MessageLayoutMessageListItemBinding((ConstraintLayout) rootView, jumpGroup,
          messageLayout, rlViewInfo, binding_separatorLine, tvMessageSummary, tvMessageTime,
          tvMessageTitle, tvViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
