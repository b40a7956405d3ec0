/*
 * Wraps the inflated layout LayoutIds2.layoutDailyQuotaBalance, a ConstraintLayout root with a
 * LinearLayout llRemainingAmount and three TextViews: tvName, tvNetInflow and tvRemainingAmount.
 * Views come either from one of the inflate overloads, both of which delegate to bind, or from
 * calling bind directly with a root inflated elsewhere. bind resolves the four children in a fixed
 * order and constructs the binding only when none is missing, so every public field is non-null
 * once an instance exists.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDailyQuotaBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the root only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRemainingAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetInflow;

  @NonNull
  public final TextView tvRemainingAmount;

  private MarketLayoutDailyQuotaBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRemainingAmount, @NonNull TextView tvName,
      @NonNull TextView tvNetInflow, @NonNull TextView tvRemainingAmount) {
    this.rootView = rootView;
    this.llRemainingAmount = llRemainingAmount;
    this.tvName = tvName;
    this.tvNetInflow = tvNetInflow;
    this.tvRemainingAmount = tvRemainingAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and does not attach.
   */
  @NonNull
  public static MarketLayoutDailyQuotaBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDailyQuotaBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated; the attach, if asked for,
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds2.layoutDailyQuotaBalance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go llRemainingAmount, tvName, tvNetInflow, tvRemainingAmount. If only tvNetInflow is
   * absent, the first two succeed, id becomes ViewIds.tvNetInflow, and the break skips the last
   * lookup.
   */
  @NonNull
  public static MarketLayoutDailyQuotaBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.llRemainingAmount;
      LinearLayout llRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingAmount == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvNetInflow;
      TextView tvNetInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvNetInflow == null) {
        break missingId;
      }

      id = ViewIds.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new MarketLayoutDailyQuotaBalanceBinding((ConstraintLayout) rootView, llRemainingAmount,
          tvName, tvNetInflow, tvRemainingAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
