/*
 * Binds a list-item layout for an area code: a ConstraintLayout root with one required TextView.
 * inflate loads the layout resource and passes its root to bind, which checks for the single child
 * and throws, naming its id, if it is absent.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.Layouts;
import app.resources3.ViewIds;

public final class PassportItemAreaCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAreaCode;

  private PassportItemAreaCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaCode) {
    this.rootView = rootView;
    this.tvAreaCode = tvAreaCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving layout params unset until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, supplies layout params; the inflater itself never attaches the
    // view.
    View root = inflater.inflate(Layouts.passport_item_area_code, parent, false);
    // Adding is manual, and a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportItemAreaCodeBinding bind(@NonNull View rootView) {
    // With only one child, a plain if replaces the labeled block; id is kept in a local so the
    // error path can resolve its name.
    int id = ViewIds.tv_area_code;
    TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
    if (tvAreaCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting after the lookup means a non-ConstraintLayout root throws ClassCastException only
    // once the text view has been found.
    return new PassportItemAreaCodeBinding((ConstraintLayout) rootView, tvAreaCode);
  }
}
