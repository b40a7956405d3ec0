/*
 * Binds a list-item layout for an email entry: a LinearLayout root with one required TextView. The
 * inflate overloads feed bind, which resolves that child and either returns a binding holding both
 * references or throws with the missing id's name.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import app.resources3.ViewIds;

public final class PassportItemEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Private; bind is the only caller, so tvText is never null in a built instance.
   */
  private PassportItemEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportItemEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if asked for, happens next and then
    // needs a non-null parent.
    View root = inflater.inflate(Layouts.passport_item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportItemEmailBinding bind(@NonNull View rootView) {
    // The lookup searches below the root, and a view with this id but a class other than TextView
    // fails the assignment with ClassCastException.
    int id = ViewIds.tv_text;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other bindings in
    // this package.
    return new PassportItemEmailBinding((LinearLayout) rootView, tvText);
  }
}
