/*
 * Binds a confirmation layout rooted in a ConstraintLayout. It holds a list, a value and its
 * title, a title, left and right round buttons, and two included separators, each wrapped in its
 * own MiddlewareSeparator10LineBinding. Instances come from inflate or bind; inflate only creates
 * the tree and forwards it to bind. bind finds each child in order, binds each include as soon as
 * its view is found, and returns a complete instance or throws on the first missing id.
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

public final class MiddlewareDialogIpoOrderConfirmBinding implements ViewBinding {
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
   * Both separator fields share one binding class but come from different ids, so each wraps its
   * own included view.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine2;

  private MiddlewareDialogIpoOrderConfirmBinding(@NonNull ConstraintLayout rootView,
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
  public static MiddlewareDialogIpoOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogIpoOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by the explicit addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareDialogIpoOrderConfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogIpoOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores its id and breaks out of this labeled block to the throw, skipping the
    // constructor.
    missingId: {
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, ResourceIds.contentList);
      if (contentList == null) {
        id = ResourceIds.contentList;
        break missingId;
      }

      TextView middlewareOrderValue = ViewBindings.findChildViewById(rootView, ResourceIds.middlewareOrderValue);
      if (middlewareOrderValue == null) {
        id = ResourceIds.middlewareOrderValue;
        break missingId;
      }

      TextView middlewareOrderValueTitle = ViewBindings.findChildViewById(rootView, ResourceIds.middlewareOrderValueTitle);
      if (middlewareOrderValueTitle == null) {
        id = ResourceIds.middlewareOrderValueTitle;
        break missingId;
      }

      RoundTextView tvDialogLeftBtn = ViewBindings.findChildViewById(rootView, ResourceIds.tvDialogLeftBtn);
      if (tvDialogLeftBtn == null) {
        id = ResourceIds.tvDialogLeftBtn;
        break missingId;
      }

      RoundTextView tvDialogRightBtn = ViewBindings.findChildViewById(rootView, ResourceIds.tvDialogRightBtn);
      if (tvDialogRightBtn == null) {
        id = ResourceIds.tvDialogRightBtn;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, ResourceIds.tvTitle);
      if (tvTitle == null) {
        id = ResourceIds.tvTitle;
        break missingId;
      }

      // The include is located as a plain View first, because the field holds its binding, not a
      // view class.
      View vCommonLine = ViewBindings.findChildViewById(rootView, ResourceIds.vCommonLine);
      if (vCommonLine == null) {
        id = ResourceIds.vCommonLine;
        break missingId;
      }
      // The nested bind runs right after the null check and before vCommonLine2 is looked up, so
      // it only ever receives a view already confirmed present.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      View vCommonLine2 = ViewBindings.findChildViewById(rootView, ResourceIds.vCommonLine2);
      if (vCommonLine2 == null) {
        id = ResourceIds.vCommonLine2;
        break missingId;
      }
      // Same step for the second include, under its own id.
      MiddlewareSeparator10LineBinding binding_vCommonLine2 = MiddlewareSeparator10LineBinding.bind(vCommonLine2);

      // The root is cast to ConstraintLayout to match getRoot, and the two include bindings, not
      // their raw views, are passed to the constructor.
      return new MiddlewareDialogIpoOrderConfirmBinding((ConstraintLayout) rootView, contentList,
          middlewareOrderValue, middlewareOrderValueTitle, tvDialogLeftBtn, tvDialogRightBtn,
          tvTitle, binding_vCommonLine, binding_vCommonLine2);
    }
    // Builds the readable resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
