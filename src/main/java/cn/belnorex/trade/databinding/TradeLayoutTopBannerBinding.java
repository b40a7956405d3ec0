/*
 * Binds the top banner layout, a ConstraintLayout root holding one LoopView found under the id
 * loop_view. inflate inflates LayoutIds.trade_layout_top_banner and passes the view to bind, which
 * throws NullPointerException with the resource name if that child is missing.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.loopview.LoopView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child the binding holds, and the view under loop_view must be a LoopView or a
   * subclass, because the lookup result is assigned to this type.
   */
  @NonNull
  public final LoopView loopView;

  private TradeLayoutTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopView loopView) {
    this.rootView = rootView;
    this.loopView = loopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TradeLayoutTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutTopBannerBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the failure path can resolve its resource name.
    int id;
    missingId: {
      id = ViewIds.loop_view;
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after loop_view is found, so a root of another
      // class throws ClassCastException here.
      return new TradeLayoutTopBannerBinding((ConstraintLayout) rootView, loopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
