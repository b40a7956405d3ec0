/*
 * Binds the middleware_dialog_update layout to typed fields, with a RoundConstraintLayout as the
 * root. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves the children by id in a fixed order and throws on the first one that is absent.
 * rclDialogContainer is not looked up at all: it is the root itself. The two views under
 * ResourceIds.v_common_line and ResourceIds.v_divider_line are each wrapped in a
 * MiddlewareSeparator10LineBinding, not stored raw.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclDialogBottom;

  /**
   * Refers to the same object as rootView, since bind passes the root cast for both.
   */
  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final RoundTextView tvDialogLeftBtn;

  @NonNull
  public final RoundTextView tvDialogRightBtn;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Nested binding over the v_common_line view. vDividerLine is a second, separate instance of the
   * same binding type.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  private MiddlewareDialogUpdateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclDialogBottom,
      @NonNull RoundConstraintLayout rclDialogContainer, @NonNull ScrollView svContent,
      @NonNull TextView tvDialogContent, @NonNull RoundTextView tvDialogLeftBtn,
      @NonNull RoundTextView tvDialogRightBtn, @NonNull TextView tvDialogTitle,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.rclDialogBottom = rclDialogBottom;
    this.rclDialogContainer = rclDialogContainer;
    this.svContent = svContent;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogLeftBtn = tvDialogLeftBtn;
    this.tvDialogRightBtn = tvDialogRightBtn;
    this.tvDialogTitle = tvDialogTitle;
    this.vCommonLine = vCommonLine;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so on request and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block to the throw after it. id still holds the id of that
    // failed lookup.
    missingId: {
      id = ResourceIds.rcl_dialog_bottom;
      RoundConstraintLayout rclDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (rclDialogBottom == null) {
        break missingId;
      }

      // id is not changed here, and this step cannot break. The container is the root cast to
      // RoundConstraintLayout, and that cast throws ClassCastException if the root is another
      // type.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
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

      id = ResourceIds.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Example: if every view through tv_dialog_title exists and v_common_line does not, the
      // break leaves id at ResourceIds.v_common_line, and v_divider_line is never checked.
      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The nested binding is built right away, before v_divider_line is looked up. An exception
      // from this call leaves bind without reaching the later lookup.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      // The root is passed twice: once as the binding's root and once as rclDialogContainer. Both
      // nested separator bindings go in place of the raw views.
      return new MiddlewareDialogUpdateBinding((RoundConstraintLayout) rootView, rclDialogBottom,
          rclDialogContainer, svContent, tvDialogContent, tvDialogLeftBtn, tvDialogRightBtn,
          tvDialogTitle, binding_vCommonLine, binding_vDividerLine);
    }
    // The failing int id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
