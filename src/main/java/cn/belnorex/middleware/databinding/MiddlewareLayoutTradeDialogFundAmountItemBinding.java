/*
 * Holds direct references to the two TextViews of an inflated fund-amount row, so callers skip
 * repeated view lookups. Either inflate overload loads the layout and passes the new view to bind,
 * which finds each child by id and builds the binding only when all of them are present; bind also
 * works on a view inflated elsewhere. The fields are final, so one instance stays tied to one view
 * tree.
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

public final class MiddlewareLayoutTradeDialogFundAmountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvHeaderTitle;

  private MiddlewareLayoutTradeDialogFundAmountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmountValue, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvAmountValue = tvAmountValue;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogFundAmountItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view: if tv_amount_value
    // is found but tv_header_title is not, the error names tv_header_title.
    int id;
    missingId: {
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

      // The cast runs only after both lookups pass, and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new MiddlewareLayoutTradeDialogFundAmountItemBinding((ConstraintLayout) rootView, tvAmountValue, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogFundAmountItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogFundAmountItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_layout_trade_dialog_fund_amount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
