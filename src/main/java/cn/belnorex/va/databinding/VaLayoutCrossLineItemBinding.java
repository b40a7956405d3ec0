/*
 * Binds the cross-line item layout: a ConstraintLayout root with a TextView name and an
 * AppCompatTextView value. inflate creates the view and passes it to bind, which resolves both
 * children by ID. A missing child raises NullPointerException with its resource name, and a root
 * that is not a ConstraintLayout raises ClassCastException.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class VaLayoutCrossLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView value;

  private VaLayoutCrossLineItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaLayoutCrossLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaLayoutCrossLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params. addView is the attach
    // step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.va_layout_cross_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaLayoutCrossLineItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name first, then value, with id updated before each one, so a break reports the
    // first absent view. For example, if both are missing, the message names name.
    missingId: {
      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new VaLayoutCrossLineItemBinding((ConstraintLayout) rootView, name, value);
    }
    // The message uses the resource name of the ID held at the break rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
