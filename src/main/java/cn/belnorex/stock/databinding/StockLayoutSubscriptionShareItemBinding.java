/*
 * Binds a two-text row whose ConstraintLayout root holds tvAmount and tvNumber, both
 * AppCompatTextView. Whichever inflate overload is used, the row is inflated unattached,
 * optionally added to parent, and bound; bind looks up tvAmount first, then tvNumber, and fails on
 * the first one missing.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutSubscriptionShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvNumber;

  private StockLayoutSubscriptionShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutSubscriptionShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutSubscriptionShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the row root is returned and passed to bind; passing the parent here
    // only lets it supply layout parameters.
    View root = inflater.inflate(ResourceIds.stockLayoutSubscriptionShareItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutSubscriptionShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.idTvAmount;
      // If both views are absent only tvAmount is reported, because the search stops at the first
      // null.
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.idTvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new StockLayoutSubscriptionShareItemBinding((ConstraintLayout) rootView, tvAmount,
          tvNumber);
    }
    // Reaching here means a lookup broke out of the block; id still holds the searched ID, so the
    // message names it, for example the tvNumber ID when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
