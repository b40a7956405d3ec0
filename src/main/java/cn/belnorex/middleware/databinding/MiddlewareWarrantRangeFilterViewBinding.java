/*
 * Exposes two CustomKeyboardEditText fields and four text views from
 * ResourceIds2.middlewareWarrantRangeFilterView, which is inflated straight into a caller-supplied
 * parent rather than under a root of its own. inflate therefore requires a parent, adds the
 * layout's views to it, and binds using that parent as the root. bind checks the six children in
 * field order and throws with the first missing id's resource name. The root is never cast, so any
 * View type is accepted.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText;

public final class MiddlewareWarrantRangeFilterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomKeyboardEditText etMaxValue;

  @NonNull
  public final CustomKeyboardEditText etMinValue;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMaxPercent;

  @NonNull
  public final TextView tvMinPercent;

  @NonNull
  public final TextView tvTo;

  private MiddlewareWarrantRangeFilterViewBinding(@NonNull View rootView,
      @NonNull CustomKeyboardEditText etMaxValue, @NonNull CustomKeyboardEditText etMinValue,
      @NonNull TextView tvLabel, @NonNull TextView tvMaxPercent, @NonNull TextView tvMinPercent,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etMaxValue = etMaxValue;
    this.etMinValue = etMinValue;
    this.tvLabel = tvLabel;
    this.tvMaxPercent = tvMaxPercent;
    this.tvMinPercent = tvMinPercent;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareWarrantRangeFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be optional, because the views are added into it and it becomes the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is the parent and is ignored.
    inflater.inflate(ResourceIds2.middlewareWarrantRangeFilterView, parent);
    return bind(parent);
  }

  @NonNull
  public static MiddlewareWarrantRangeFilterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = ResourceIds.etMaxValue;
      // Both value fields must be a CustomKeyboardEditText or a subclass; another class under the
      // id gives ClassCastException, not the missing-view error.
      CustomKeyboardEditText etMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (etMaxValue == null) {
        break missingId;
      }

      id = ResourceIds.etMinValue;
      CustomKeyboardEditText etMinValue = ViewBindings.findChildViewById(rootView, id);
      if (etMinValue == null) {
        break missingId;
      }

      id = ResourceIds.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ResourceIds.tvMaxPercent;
      TextView tvMaxPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPercent == null) {
        break missingId;
      }

      id = ResourceIds.tvMinPercent;
      TextView tvMinPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPercent == null) {
        break missingId;
      }

      id = ResourceIds.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // rootView is stored as passed, so getRoot returns the parent given to inflate, which may
      // hold views besides these six.
      return new MiddlewareWarrantRangeFilterViewBinding(rootView, etMaxValue, etMinValue, tvLabel,
          tvMaxPercent, tvMinPercent, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
