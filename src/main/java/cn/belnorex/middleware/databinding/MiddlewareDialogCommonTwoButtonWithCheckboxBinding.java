/*
 * Binds a two-button dialog layout that has a checkbox and its message text, and no separate
 * content text view. inflate creates the tree and defers to bind. bind resolves seven children by
 * ID, casts the root to the container type and wraps both included separators in nested bindings.
 * The result either has all nine fields set or bind throws, naming the first ID it could not find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogCommonTwoButtonWithCheckboxBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * This is a framework CheckBox, not the AppCompatCheckBox used by the single-button checkbox
   * variant.
   */
  @NonNull
  public final CheckBox cbDialogCheck;

  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  /**
   * This view holds the text beside the checkbox. The layout has no tv_dialog_content, so this
   * binding exposes no content field.
   */
  @NonNull
  public final TextView tvDialogCheckMsg;

  @NonNull
  public final RoundTextView tvDialogLeftBtn;

  @NonNull
  public final RoundTextView tvDialogRightBtn;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * non-null views for every parameter.
   */
  private MiddlewareDialogCommonTwoButtonWithCheckboxBinding(
      @NonNull RoundConstraintLayout rootView, @NonNull CheckBox cbDialogCheck,
      @NonNull RoundConstraintLayout rclDialogContainer, @NonNull TextView tvDialogCheckMsg,
      @NonNull RoundTextView tvDialogLeftBtn, @NonNull RoundTextView tvDialogRightBtn,
      @NonNull TextView tvDialogTitle, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.cbDialogCheck = cbDialogCheck;
    this.rclDialogContainer = rclDialogContainer;
    this.tvDialogCheckMsg = tvDialogCheckMsg;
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
  public static MiddlewareDialogCommonTwoButtonWithCheckboxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogCommonTwoButtonWithCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the next step, and
    // only when asked.
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_two_button_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonTwoButtonWithCheckboxBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up before the root cast. A layout lacking cb_dialog_check reports
      // that ID before a wrong root type could surface.
      id = ResourceIds.cb_dialog_check;
      CheckBox cbDialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbDialogCheck == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the container that is the root
      // itself is obtained by casting.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.tv_dialog_check_msg;
      TextView tvDialogCheckMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCheckMsg == null) {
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

      // Both separators are resolved after all the text views, so their IDs are reported only when
      // every text view is present.
      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The found view goes to the separator binding's bind, and the nested binding is what the
      // field stores.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      // The root object is stored twice: as rootView for getRoot and as rclDialogContainer.
      return new MiddlewareDialogCommonTwoButtonWithCheckboxBinding((RoundConstraintLayout) rootView, cbDialogCheck, rclDialogContainer, tvDialogCheckMsg, tvDialogLeftBtn, tvDialogRightBtn, tvDialogTitle, binding_vCommonLine, binding_vDividerLine);
    }
    // Example: if only v_common_line is absent, id was last set to v_common_line, so the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
