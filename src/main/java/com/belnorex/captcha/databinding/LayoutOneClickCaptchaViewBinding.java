/*
 * Holds typed references to the one-click captcha layout, whose root is a RoundConstraintLayout.
 * The binding covers three images, two constraint sub-layouts, a ripple view and two text views.
 * inflate inflates the layout and passes the root to bind, which resolves each child by id in
 * order and throws a NullPointerException naming the first one missing. layoutCaptcha is not
 * searched for, because it is the root view itself, so getRoot and layoutCaptcha return the same
 * object.
 */
package com.belnorex.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import com.belnorex.captcha.widget.RippleDiffusionView;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class LayoutOneClickCaptchaViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgShield;

  @NonNull
  public final ImageView imgVerifyState;

  @NonNull
  public final RoundConstraintLayout layoutCaptcha;

  @NonNull
  public final ConstraintLayout layoutVerifyState;

  @NonNull
  public final ConstraintLayout layoutVerifying;

  @NonNull
  public final RippleDiffusionView rippleView;

  @NonNull
  public final YYAutoScaleTextView tvVerifyStateText;

  @NonNull
  public final TextView tvVerifyText;

  private LayoutOneClickCaptchaViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgShield,
      @NonNull ImageView imgVerifyState, @NonNull RoundConstraintLayout layoutCaptcha,
      @NonNull ConstraintLayout layoutVerifyState, @NonNull ConstraintLayout layoutVerifying,
      @NonNull RippleDiffusionView rippleView, @NonNull YYAutoScaleTextView tvVerifyStateText,
      @NonNull TextView tvVerifyText) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.imgShield = imgShield;
    this.imgVerifyState = imgVerifyState;
    this.layoutCaptcha = layoutCaptcha;
    this.layoutVerifyState = layoutVerifyState;
    this.layoutVerifying = layoutVerifying;
    this.rippleView = rippleView;
    this.tvVerifyStateText = tvVerifyStateText;
    this.tvVerifyText = tvVerifyText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneClickCaptchaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneClickCaptchaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from IntResources, not the ResourceIds class the other bindings in this
    // package use. The root is added to parent only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(IntResources.layoutOneClickCaptchaView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneClickCaptchaViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id holds the view being looked up, so a break leaves it naming the first
    // absent child for the error message built after the block.
    missingId: {
      id = ViewIds.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = ViewIds.imgShield;
      ImageView imgShield = ViewBindings.findChildViewById(rootView, id);
      if (imgShield == null) {
        break missingId;
      }

      id = ViewIds.imgVerifyState;
      ImageView imgVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyState == null) {
        break missingId;
      }

      // No lookup or null check is done here: the root itself serves as layoutCaptcha. The cast
      // throws ClassCastException if the inflated root is some other type, before the remaining
      // children are checked.
      RoundConstraintLayout layoutCaptcha = (RoundConstraintLayout) rootView;

      id = ViewIds.layoutVerifyState;
      ConstraintLayout layoutVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyState == null) {
        break missingId;
      }

      id = ViewIds.layoutVerifying;
      ConstraintLayout layoutVerifying = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifying == null) {
        break missingId;
      }

      id = ViewIds.rippleView;
      RippleDiffusionView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = ViewIds.tvVerifyStateText;
      YYAutoScaleTextView tvVerifyStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStateText == null) {
        break missingId;
      }

      id = ViewIds.tvVerifyText;
      TextView tvVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutCaptcha, so both fields refer
      // to one view.
      return new LayoutOneClickCaptchaViewBinding((RoundConstraintLayout) rootView, imgRefresh,
          imgShield, imgVerifyState, layoutCaptcha, layoutVerifyState, layoutVerifying, rippleView,
          tvVerifyStateText, tvVerifyText);
    }
    // Only the first missing view is reported. Later ids are never checked once a break occurs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
