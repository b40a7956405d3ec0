/*
 * Binds the capital detail fragment layout, whose root is itself a FailedLoadingEmptyLayout, to
 * typed fields so callers reach its list without looking views up by id. Callers build it with
 * inflate, which inflates the layout and passes it to bind, or they call bind directly on a view
 * that is already inflated. bind either returns a complete instance or throws.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentCapitalDetailBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeCapital;

  @NonNull
  public final RecyclerView rvCapitalDetailContent;

  private TradeFragmentCapitalDetailBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelTradeCapital,
      @NonNull RecyclerView rvCapitalDetailContent) {
    this.rootView = rootView;
    this.flelTradeCapital = flelTradeCapital;
    this.rvCapitalDetailContent = rvCapitalDetailContent;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentCapitalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentCapitalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params from
    // parent without adding it; attaching happens below. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.trade_fragment_capital_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentCapitalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the FailedLoadingEmptyLayout
      FailedLoadingEmptyLayout flelTradeCapital = (FailedLoadingEmptyLayout) rootView;

      id = ViewIds.rv_capital_detail_content;
      RecyclerView rvCapitalDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCapitalDetailContent == null) {
        break missingId;
      }

      return new TradeFragmentCapitalDetailBinding((FailedLoadingEmptyLayout) rootView,
          flelTradeCapital, rvCapitalDetailContent);
    }
    // Reached only through the break; id still holds the lookup that failed, so a missing list
    // gives a message ending in the resource name of rv_capital_detail_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
