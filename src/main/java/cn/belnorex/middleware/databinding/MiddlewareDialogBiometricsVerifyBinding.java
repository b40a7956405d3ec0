/*
 * Wraps the biometrics-verify dialog layout in an object exposing its image view, button
 * container, four text views and two separator lines. Each separator line is held as its own
 * nested MiddlewareSeparator20LineBinding rather than as a plain view. The inflate overloads
 * inflate the layout and pass it to bind. bind finds all eight children in order, wraps the two
 * separator views, and casts the root to RoundConstraintLayout. If any child is missing, bind
 * throws a NullPointerException naming that child's resource ID and returns no binding.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareDialogBiometricsVerifyBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBiometrics;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvBiometricsMessage;

  @NonNull
  public final TextView tvBiometricsTitle;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  /**
   * This field and vDividerLine are separate nested bindings over two distinct child views that
   * share the same separator layout type.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator20LineBinding vDividerLine;

  private MiddlewareDialogBiometricsVerifyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivBiometrics, @NonNull LinearLayout llBtnContainer,
      @NonNull TextView tvBiometricsMessage, @NonNull TextView tvBiometricsTitle,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull MiddlewareSeparator20LineBinding vCommonLine,
      @NonNull MiddlewareSeparator20LineBinding vDividerLine) {
    this.rootView = rootView;
    this.ivBiometrics = ivBiometrics;
    this.llBtnContainer = llBtnContainer;
    this.tvBiometricsMessage = tvBiometricsMessage;
    this.tvBiometricsTitle = tvBiometricsTitle;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.vCommonLine = vCommonLine;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogBiometricsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates without parent layout params and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogBiometricsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the explicit addView. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_dialog_biometrics_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogBiometricsVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first child that was not
    // found.
    missingId: {
      id = ResourceIds.iv_biometrics;
      ImageView ivBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometrics == null) {
        break missingId;
      }

      id = ResourceIds.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_biometrics_message;
      TextView tvBiometricsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsMessage == null) {
        break missingId;
      }

      id = ResourceIds.tv_biometrics_title;
      TextView tvBiometricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = ResourceIds.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The separator is first found as a plain View; the null check runs before the nested bind,
      // so a missing separator is reported by its own ID.
      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The found separator view is handed to the nested binding's bind, and the result is stored
      // instead of the raw view.
      MiddlewareSeparator20LineBinding binding_vCommonLine = MiddlewareSeparator20LineBinding.bind(vCommonLine);

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      MiddlewareSeparator20LineBinding binding_vDividerLine = MiddlewareSeparator20LineBinding.bind(vDividerLine);

      // The cast needs a RoundConstraintLayout root; any other root type throws ClassCastException
      // at this point.
      return new MiddlewareDialogBiometricsVerifyBinding((RoundConstraintLayout) rootView,
          ivBiometrics, llBtnContainer, tvBiometricsMessage, tvBiometricsTitle, tvNegative,
          tvPositive, binding_vCommonLine, binding_vDividerLine);
    }
    // Turns the numeric id left by the break into its full resource name for the message. For
    // example, a layout lacking v_divider_line passes the first seven lookups and reports
    // v_divider_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
