/*
 * Binds the layout LayoutIds.tradeFragmentAggregateYyCash, a ConstraintLayout root holding one
 * RecyclerView, to a typed field. inflate creates the tree and passes its root to bind, which
 * looks up the single child and throws with its resource name if it is absent.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentAggregateYyCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTradeAggregateYyCash;

  private TradeFragmentAggregateYyCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTradeAggregateYyCash) {
    this.rootView = rootView;
    this.rvTradeAggregateYyCash = rvTradeAggregateYyCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentAggregateYyCashBinding bind(@NonNull View rootView) {
    // With only one required child, the check throws directly instead of using a labelled block.
    int id = ViewIds.rvTradeAggregateYyCash;
    RecyclerView rvTradeAggregateYyCash = ViewBindings.findChildViewById(rootView, id);
    if (rvTradeAggregateYyCash == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
    return new TradeFragmentAggregateYyCashBinding((ConstraintLayout) rootView,
        rvTradeAggregateYyCash);
  }

  @NonNull
  public static TradeFragmentAggregateYyCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentAggregateYyCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind receives the inflated root rather than
    // parent.
    View root = inflater.inflate(LayoutIds.tradeFragmentAggregateYyCash, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
