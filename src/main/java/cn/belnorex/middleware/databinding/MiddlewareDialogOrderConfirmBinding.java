/*
 * Binds the order confirmation dialog: a ConstraintLayout root with a title, a RecyclerView for
 * content rows, the TextViews middlewareOrderValue and middlewareOrderValueTitle, left and right
 * RoundTextView buttons, and two separator views. bind looks up all eight children by id in a
 * fixed order, stops at the first one missing and throws a NullPointerException with its resource
 * name. The separators are not kept as plain views: each found view is passed to
 * MiddlewareSeparator10LineBinding.bind, and the nested binding is stored. Both inflate overloads
 * produce the view and hand it to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView middlewareOrderValue;

  @NonNull
  public final TextView middlewareOrderValueTitle;

  @NonNull
  public final RoundTextView tvDialogLeftBtn;

  @NonNull
  public final RoundTextView tvDialogRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding built from the view found under v_common_line, stored in place of the view
   * itself.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine2;

  private MiddlewareDialogOrderConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull TextView middlewareOrderValue,
      @NonNull TextView middlewareOrderValueTitle, @NonNull RoundTextView tvDialogLeftBtn,
      @NonNull RoundTextView tvDialogRightBtn, @NonNull TextView tvTitle,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine2) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.middlewareOrderValue = middlewareOrderValue;
    this.middlewareOrderValueTitle = middlewareOrderValueTitle;
    this.tvDialogLeftBtn = tvDialogLeftBtn;
    this.tvDialogRightBtn = tvDialogRightBtn;
    this.tvTitle = tvTitle;
    this.vCommonLine = vCommonLine;
    this.vCommonLine2 = vCommonLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = ResourceIds.middleware_order_value;
      TextView middlewareOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (middlewareOrderValue == null) {
        break missingId;
      }

      id = ResourceIds.middleware_order_value_title;
      TextView middlewareOrderValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (middlewareOrderValueTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_left_btn;
      RoundTextView tvDialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLeftBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_right_btn;
      RoundTextView tvDialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRightBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only passed on to the separator binding below. The
      // null check still comes first, so a missing separator gets the same error as any other
      // child.
      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before the
      // second separator is examined.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = ResourceIds.v_common_line2;
      View vCommonLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine2 == null) {
        break missingId;
      }
      // Both separators use one binding class, so a change to that class or its layout affects
      // both fields.
      MiddlewareSeparator10LineBinding binding_vCommonLine2 = MiddlewareSeparator10LineBinding.bind(vCommonLine2);

      return new MiddlewareDialogOrderConfirmBinding((ConstraintLayout) rootView, contentList,
          middlewareOrderValue, middlewareOrderValueTitle, tvDialogLeftBtn, tvDialogRightBtn,
          tvTitle, binding_vCommonLine, binding_vCommonLine2);
    }
    // Reached only after a break. For example, if contentList and both value TextViews resolve but
    // tv_dialog_left_btn does not, id still holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_dialog_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
