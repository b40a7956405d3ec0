/*
 * Gives typed access to the trade_layout_margin_upgrade_tip layout: a ConstraintLayout root with a
 * close image and a tip text below it. inflate builds the layout and passes the root to bind. bind
 * looks up the two children and builds the binding, or throws a NullPointerException naming
 * whichever child is missing.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutMarginUpgradeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly under its own name because rootView is private.
   */
  @NonNull
  public final ConstraintLayout clMarginUpgradeLayout;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final TextView tvTipContent;

  private TradeLayoutMarginUpgradeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarginUpgradeLayout, @NonNull ImageView ibClose,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.clMarginUpgradeLayout = clMarginUpgradeLayout;
    this.ibClose = ibClose;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutMarginUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutMarginUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root rather than parent. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_layout_margin_upgrade_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutMarginUpgradeTipBinding bind(@NonNull View rootView) {
    int id;
    // Only the two child lookups can break out. A root of the wrong type throws ClassCastException
    // at the cast instead.
    missingId: {
      // The root layout itself serves as clMarginUpgradeLayout
      ConstraintLayout clMarginUpgradeLayout = (ConstraintLayout) rootView;

      // Lookup order decides which ID is reported: if both children are missing, the message names
      // ibClose.
      id = ViewIds.ibClose;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = ViewIds.tvTipContent;
      TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new TradeLayoutMarginUpgradeTipBinding((ConstraintLayout) rootView,
          clMarginUpgradeLayout, ibClose, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
