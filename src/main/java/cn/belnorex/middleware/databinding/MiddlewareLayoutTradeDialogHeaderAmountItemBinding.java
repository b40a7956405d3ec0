/*
 * Binds a header amount row whose root ConstraintLayout holds a ProgressBar plus value and title
 * TextViews. bind looks up the three children by id, in the order the fields are declared, and
 * only then builds the binding; the inflate overloads create the view from this row's layout and
 * delegate to bind. Callers reach the views through the final public fields and the root through
 * getRoot.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutTradeDialogHeaderAmountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbAmountValue;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvHeaderTitle;

  private MiddlewareLayoutTradeDialogHeaderAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbAmountValue, @NonNull TextView tvAmountValue,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.pbAmountValue = pbAmountValue;
    this.tvAmountValue = tvAmountValue;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogHeaderAmountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.pb_amount_value;
      ProgressBar pbAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (pbAmountValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_amount_value;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new MiddlewareLayoutTradeDialogHeaderAmountItemBinding((ConstraintLayout) rootView,
          pbAmountValue, tvAmountValue, tvHeaderTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows which
    // view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogHeaderAmountItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so
    // layout_ attributes on it are dropped; the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogHeaderAmountItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_layout_trade_dialog_header_amount_item, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
