/*
 * Binds a popup item whose LinearLayout root holds a TextView and an AppCompatTextView, exposing
 * them as tvTitle and actvValue. bind looks up actv_value first and tv_title second, so a root
 * missing both reports actv_value. inflate creates the layout and hands it to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareItemPopupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvValue;

  @NonNull
  public final TextView tvTitle;

  private MiddlewareItemPopupViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvValue = actvValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareItemPopupViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.actv_value;
      AppCompatTextView actvValue = ViewBindings.findChildViewById(rootView, id);
      if (actvValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both lookups succeed, so a root of another type
      // that still holds both children fails here with ClassCastException.
      return new MiddlewareItemPopupViewBinding((LinearLayout) rootView, actvValue, tvTitle);
    }
    // The message gives the full resource name of the id held when the block was left, which is
    // the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareItemPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareItemPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, in which case it serves only to
    // build layout params; with true, addView on null throws.
    View root = inflater.inflate(LayoutIds.middleware_item_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
