/*
 * Binds a rank section whose views are inflated into a parent the caller must supply. That parent
 * then serves as the binding's root, and bind requires rv_rank and tv_name among its descendants.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketLayoutTenRankBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container was passed to inflate, or any view given
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvName;

  private MarketLayoutTenRankBinding(@NonNull View rootView, @NonNull RecyclerView rvRank,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutTenRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails early with a message
    // naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The returned view is not needed.
    inflater.inflate(LayoutIds2.market_layout_ten_rank, parent);
    // Binding parent rather than the inflated view means getRoot returns the caller's container,
    // which may also hold other children.
    return bind(parent);
  }

  @NonNull
  public static MarketLayoutTenRankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // No cast is applied, so any View is accepted as root.
      return new MarketLayoutTenRankBinding(rootView, rvRank, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
