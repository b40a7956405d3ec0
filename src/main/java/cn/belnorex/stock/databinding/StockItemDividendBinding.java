/*
 * Binds a layout whose root is a LinearLayout to three text views, one an AppCompatTextView and
 * two plain TextViews. bind finds them by id in the order tvExDate, tvPayDate, tvPlan and builds
 * the instance only if all three exist. Both inflate overloads route through it, so every instance
 * carries non-null fields.
 */
package cn.belnorex.stock.databinding;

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

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockItemDividendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExDate;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPlan;

  private StockItemDividendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvExDate, @NonNull TextView tvPayDate, @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.tvExDate = tvExDate;
    this.tvPayDate = tvPayDate;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemDividendBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the id of the
    // view that was not found.
    int id;
    missingId: {
      id = ViewIds.idTvExDate;
      AppCompatTextView tvExDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExDate == null) {
        break missingId;
      }

      id = ViewIds.idTvPayDate;
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDate == null) {
        break missingId;
      }

      id = ViewIds.idTvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children rather than the root itself.
      // Only the root is then cast to LinearLayout, which throws ClassCastException for any other
      // root type.
      return new StockItemDividendBinding((LinearLayout) rootView, tvExDate, tvPayDate, tvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockItemDividendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.layoutStockItemDividend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
