/*
 * Binds a picker layout rooted in a ConstraintLayout, exposing a container, a WheelView and two
 * TextViews alongside the root. After unattached inflation and optional manual attachment, bind
 * checks four children by ID in a fixed order. It stops at the first missing one and throws with
 * that view's resource name. layoutRootView needs no lookup because it is the root itself, so a
 * binding always holds the same object in rootView and layoutRootView.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.wheel.base.WheelView;

public final class MiddlewarePickerIndicatorTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPicker;

  /**
   * Refers to the same ConstraintLayout as the private rootView field.
   */
  @NonNull
  public final ConstraintLayout layoutRootView;

  @NonNull
  public final WheelView numberPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private MiddlewarePickerIndicatorTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPicker, @NonNull ConstraintLayout layoutRootView,
      @NonNull WheelView numberPicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutPicker = layoutPicker;
    this.layoutRootView = layoutRootView;
    this.numberPicker = numberPicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewarePickerIndicatorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewarePickerIndicatorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewarePickerIndicatorType, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewarePickerIndicatorTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.layoutPicker;
      LinearLayout layoutPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout layoutRootView = (ConstraintLayout) rootView;

      id = ResourceIds.numberPicker;
      WheelView numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // Example: if the WheelView is found but this lookup returns null, id still holds
      // ResourceIds.tvCancel at the break. The message then reads the prefix followed by that ID's
      // resource name.
      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new MiddlewarePickerIndicatorTypeBinding((ConstraintLayout) rootView, layoutPicker,
          layoutRootView, numberPicker, tvCancel, tvConfirm);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
