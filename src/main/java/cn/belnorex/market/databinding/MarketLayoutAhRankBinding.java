/*
 * Binds a rank section whose layout is inflated straight into a caller's parent, so that parent
 * serves as the binding's root. inflate adds the layout's views to the parent and then binds
 * against the parent itself. bind finds the tip text, the RecyclerView and the divider beneath
 * whatever view it is given, and throws on the first one missing.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutAhRankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView actvCommonTip;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final View vCommonLine;

  private MarketLayoutAhRankBinding(@NonNull View rootView,
      @NonNull AppCompatTextView actvCommonTip, @NonNull RecyclerView rvRank,
      @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.actvCommonTip = actvCommonTip;
    this.rvRank = rvRank;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutAhRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with an exception
    // naming the parameter before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so the layout's views become children of parent
    // and no separate root of its own is used for binding.
    inflater.inflate(LayoutIds2.market_layout_ah_rank, parent);
    // bind receives parent itself, so getRoot returns the caller's view group instead of a view
    // created here.
    return bind(parent);
  }

  @NonNull
  public static MarketLayoutAhRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.actv_common_tip;
      AppCompatTextView actvCommonTip = ViewBindings.findChildViewById(rootView, id);
      if (actvCommonTip == null) {
        break missingId;
      }

      id = ViewIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // No cast is needed because the root is typed only as View.
      return new MarketLayoutAhRankBinding(rootView, actvCommonTip, rvRank, vCommonLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
