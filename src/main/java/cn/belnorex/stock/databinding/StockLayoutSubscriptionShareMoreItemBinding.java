/*
 * Binds a row with a single AppCompatTextView, tvOtherNum, inside a ConstraintLayout root. Both
 * inflate overloads produce an unattached row, add it to parent only on request, and bind it; bind
 * fails if tvOtherNum is not found beneath the root.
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

public final class StockLayoutSubscriptionShareMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOtherNum;

  private StockLayoutSubscriptionShareMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOtherNum) {
    this.rootView = rootView;
    this.tvOtherNum = tvOtherNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutSubscriptionShareMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutSubscriptionShareMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the root as the returned view while still letting
    // parent shape its layout parameters.
    View root = inflater.inflate(ResourceIds.stockLayoutSubscriptionShareMoreItem, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutSubscriptionShareMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.idTvOtherNum;
      AppCompatTextView tvOtherNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass; any other type throws
      // ClassCastException.
      return new StockLayoutSubscriptionShareMoreItemBinding((ConstraintLayout) rootView,
          tvOtherNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
