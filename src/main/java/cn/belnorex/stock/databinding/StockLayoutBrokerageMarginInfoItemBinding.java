/*
 * Binds the brokerage margin info row, rooted in a ConstraintLayout, to a progress bar, two text
 * views and a divider. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind finds each child by ID in a fixed order and either builds the binding with all four
 * or throws a NullPointerException naming the first ID not found. The fields are final and set
 * once in the private constructor, so a binding exists only when every view is present.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutBrokerageMarginInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbMarginAmountProgress;

  @NonNull
  public final TextView tvBrokerageName;

  @NonNull
  public final AppCompatTextView tvMarginAmount;

  @NonNull
  public final View vDividerLine;

  private StockLayoutBrokerageMarginInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbMarginAmountProgress, @NonNull TextView tvBrokerageName,
      @NonNull AppCompatTextView tvMarginAmount, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.pbMarginAmountProgress = pbMarginAmountProgress;
    this.tvBrokerageName = tvBrokerageName;
    this.tvMarginAmount = tvMarginAmount;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutBrokerageMarginInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutBrokerageMarginInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; passing true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_brokerage_margin_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutBrokerageMarginInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // On any null lookup the break skips the constructor. id then still holds the ID just
    // searched, e.g. ViewIds.tv_margin_amount when only that view is absent.
    missingId: {
      id = ViewIds.pb_margin_amount_progress;
      ProgressBar pbMarginAmountProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMarginAmountProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_brokerage_name;
      TextView tvBrokerageName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerageName == null) {
        break missingId;
      }

      id = ViewIds.tv_margin_amount;
      // The lookup result is cast to AppCompatTextView on assignment, so a view with this ID of
      // another type raises ClassCastException instead of reaching the break.
      AppCompatTextView tvMarginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginAmount == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      // Declared as a plain View, so a view of any type carrying this ID satisfies the lookup.
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new StockLayoutBrokerageMarginInfoItemBinding((ConstraintLayout) rootView,
          pbMarginAmountProgress, tvBrokerageName, tvMarginAmount, vDividerLine);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
