/*
 * Wraps the biometrics-guide dialog layout in an object whose final fields hold its root, one
 * image view and five text views. Both inflate overloads end in bind. bind looks up each child by
 * resource ID in a fixed order and builds the instance only when all six are found. Otherwise it
 * throws a NullPointerException naming the first ID that was not found, so a caller gets either a
 * fully populated binding or an exception.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareDialogBiometricsGuidOpenBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBiometrics;

  @NonNull
  public final TextView tvBiometricsMessage;

  @NonNull
  public final TextView tvBiometricsSubMessage;

  @NonNull
  public final TextView tvBiometricsTitle;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private MiddlewareDialogBiometricsGuidOpenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivBiometrics, @NonNull TextView tvBiometricsMessage,
      @NonNull TextView tvBiometricsSubMessage, @NonNull TextView tvBiometricsTitle,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivBiometrics = ivBiometrics;
    this.tvBiometricsMessage = tvBiometricsMessage;
    this.tvBiometricsSubMessage = tvBiometricsSubMessage;
    this.tvBiometricsTitle = tvBiometricsTitle;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogBiometricsGuidOpenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the layout without parent layout params and leaves
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogBiometricsGuidOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // attaching is done explicitly below. When attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(LayoutIds.middleware_dialog_biometrics_guid_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogBiometricsGuidOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out of this block leaves id
    // holding the ID that was not found.
    missingId: {
      id = ResourceIds.iv_biometrics;
      ImageView ivBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometrics == null) {
        break missingId;
      }

      id = ResourceIds.tv_biometrics_message;
      TextView tvBiometricsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsMessage == null) {
        break missingId;
      }

      id = ResourceIds.tv_biometrics_sub_message;
      TextView tvBiometricsSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsSubMessage == null) {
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

      // The root must be a RoundConstraintLayout; any other type raises ClassCastException here,
      // after every child lookup has succeeded.
      return new MiddlewareDialogBiometricsGuidOpenBinding((RoundConstraintLayout) rootView,
          ivBiometrics, tvBiometricsMessage, tvBiometricsSubMessage, tvBiometricsTitle, tvNegative,
          tvPositive);
    }
    // Reached only by a break. For example, if tv_negative is absent, the first four lookups
    // succeed, id stays at tv_negative, and that ID's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
