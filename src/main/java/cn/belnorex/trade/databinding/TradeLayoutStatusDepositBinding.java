/*
 * Binds the deposit status layout, a ConstraintLayout with one status icon and one status text, to
 * typed final fields. inflate builds the tree and defers to bind, which looks up both children
 * before constructing, so a returned binding has neither field null.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutStatusDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusDeposit;

  @NonNull
  public final TextView tvStatusDeposit;

  private TradeLayoutStatusDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusDeposit, @NonNull TextView tvStatusDeposit) {
    this.rootView = rootView;
    this.ivStatusDeposit = ivStatusDeposit;
    this.tvStatusDeposit = tvStatusDeposit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStatusDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStatusDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so root is the layout's own root, not parent,
    // whatever attachToParent is.
    View root = inflater.inflate(LayoutIds.trade_layout_status_deposit, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStatusDepositBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Only two lookups can fail. A missing ivStatusDeposit is reported before tvStatusDeposit is
    // even searched for.
    missingId: {
      id = ViewIds.iv_status_deposit;
      ImageView ivStatusDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDeposit == null) {
        break missingId;
      }

      id = ViewIds.tv_status_deposit;
      TextView tvStatusDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDeposit == null) {
        break missingId;
      }

      return new TradeLayoutStatusDepositBinding((ConstraintLayout) rootView, ivStatusDeposit,
          tvStatusDeposit);
    }
    // Reached only through a break, so id holds the resource of the view that was not found. For
    // example, it is ViewIds.tv_status_deposit when only the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
