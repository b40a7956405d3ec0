/*
 * Gives typed access to the views of a picker layout: two wheel views, a title bar, a title,
 * cancel and submit text views, and a divider. inflate creates the tree detached, optionally adds
 * it to a parent, and hands it to bind; bind may also be called on an existing tree. bind looks
 * each view up in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundRelativeLayout;
import cn.belnorex.ui.core.wheel.base.WheelView;

public final class MiddlewareDialogHourTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hourPicker;

  @NonNull
  public final WheelView numberPicker;

  @NonNull
  public final RoundRelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so whatever view class the layout uses under this id is accepted.
   */
  @NonNull
  public final View viewDivider;

  private MiddlewareDialogHourTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView hourPicker, @NonNull WheelView numberPicker,
      @NonNull RoundRelativeLayout rlTitle, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.numberPicker = numberPicker;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogHourTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places the root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogHourTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached even when a parent is given, then adds the root manually below;
    // with attachToParent true, the parent must be non-null.
    View root = inflater.inflate(LayoutIds.middlewareDialogHourTimePicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogHourTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its id and breaks to the throw. The constructor call at
    // the end of the block runs only after all seven lookups succeed.
    missingId: {
      WheelView hourPicker = ViewBindings.findChildViewById(rootView, ResourceIds.hourPicker);
      if (hourPicker == null) {
        id = ResourceIds.hourPicker;
        break missingId;
      }

      WheelView numberPicker = ViewBindings.findChildViewById(rootView, ResourceIds.numberPicker);
      if (numberPicker == null) {
        id = ResourceIds.numberPicker;
        break missingId;
      }

      RoundRelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, ResourceIds.rlTitle);
      if (rlTitle == null) {
        id = ResourceIds.rlTitle;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, ResourceIds.tvCancel);
      if (tvCancel == null) {
        id = ResourceIds.tvCancel;
        break missingId;
      }

      TextView tvSubmit = ViewBindings.findChildViewById(rootView, ResourceIds.tvSubmit);
      if (tvSubmit == null) {
        id = ResourceIds.tvSubmit;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, ResourceIds.tvTitle);
      if (tvTitle == null) {
        id = ResourceIds.tvTitle;
        break missingId;
      }

      View viewDivider = ViewBindings.findChildViewById(rootView, ResourceIds.viewDivider);
      if (viewDivider == null) {
        id = ResourceIds.viewDivider;
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; any other root class
      // fails here with ClassCastException.
      return new MiddlewareDialogHourTimePickerBinding((LinearLayout) rootView, hourPicker,
          numberPicker, rlTitle, tvCancel, tvSubmit, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
