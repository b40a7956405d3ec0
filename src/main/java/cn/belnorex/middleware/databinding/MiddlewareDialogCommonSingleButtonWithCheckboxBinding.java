/*
 * Gives typed access to the views of a single-button dialog layout that also carries a checkbox,
 * its message text and a ConstraintLayout group. inflate creates the tree from its layout and
 * defers to bind. bind looks up seven children by ID, casts the root to the container type and
 * wraps the included divider in its own binding. The result either has all nine fields set or bind
 * throws, naming the first ID it failed to find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogCommonSingleButtonWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The checkbox's checked state is read and set through this field. It is an AppCompatCheckBox,
   * unlike the plain CheckBox in the two-button variant.
   */
  @NonNull
  public final AppCompatCheckBox cbCheck;

  /**
   * A ConstraintLayout Group helper. Setting its visibility changes the visibility of every view
   * it references in the layout, so those views show or hide together.
   */
  @NonNull
  public final Group groupCheck;

  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  @NonNull
  public final TextView tvCheckMsg;

  @NonNull
  public final RoundTextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after every
   * argument has been resolved.
   */
  private MiddlewareDialogCommonSingleButtonWithCheckboxBinding(
      @NonNull RoundConstraintLayout rootView, @NonNull AppCompatCheckBox cbCheck,
      @NonNull Group groupCheck, @NonNull RoundConstraintLayout rclDialogContainer,
      @NonNull TextView tvCheckMsg, @NonNull RoundTextView tvDialogBtn,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.groupCheck = groupCheck;
    this.rclDialogContainer = rclDialogContainer;
    this.tvCheckMsg = tvCheckMsg;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogCommonSingleButtonWithCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogCommonSingleButtonWithCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other dialog bindings. The root is added to the
    // parent by hand, so the returned view is always the layout's own root.
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_single_button_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonSingleButtonWithCheckboxBinding bind(
      @NonNull View rootView) {
    int id;
    // Lookups run in this fixed order. When several views are missing, only the first one in this
    // sequence is reported.
    missingId: {
      id = ResourceIds.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = ResourceIds.group_check;
      Group groupCheck = ViewBindings.findChildViewById(rootView, id);
      if (groupCheck == null) {
        break missingId;
      }

      // Here the root cast comes after the cb_check and group_check lookups. So a layout missing
      // cb_check reports that ID even if its root is also of the wrong type.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.tv_check_msg;
      TextView tvCheckMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMsg == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_btn;
      RoundTextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = ResourceIds.v_divider_line;
      // The included divider's root is the view found here. It must exist before the separator
      // binding can be built from it.
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // The found view is passed to the separator binding's bind, and the field stores that nested
      // binding rather than the view.
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      return new MiddlewareDialogCommonSingleButtonWithCheckboxBinding((RoundConstraintLayout) rootView, cbCheck, groupCheck, rclDialogContainer, tvCheckMsg, tvDialogBtn, tvDialogContent, tvDialogTitle, binding_vDividerLine);
    }
    // getResourceName runs only on this failure path, so a successful bind never queries
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
