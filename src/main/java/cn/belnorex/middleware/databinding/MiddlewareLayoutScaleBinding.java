/*
 * Binds a ConstraintLayout-rooted layout with a TextView and a plain View found beneath the root.
 * The inflate overloads create the layout and delegate to bind, which checks both views in order.
 * bind throws a NullPointerException naming the first absent one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vNormal;

  private MiddlewareLayoutScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNumber, @NonNull View vNormal) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.vNormal = vNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView below; attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(LayoutIds.middleware_layout_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ResourceIds.v_normal;
      // vNormal is typed as plain View, so any view type carrying this id satisfies the lookup;
      // only its absence breaks out.
      View vNormal = ViewBindings.findChildViewById(rootView, id);
      if (vNormal == null) {
        break missingId;
      }

      // Both children must exist before the root is cast; a root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new MiddlewareLayoutScaleBinding((ConstraintLayout) rootView, tvNumber, vNormal);
    }
    // If tv_number is absent, v_normal is never checked and the message names tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
