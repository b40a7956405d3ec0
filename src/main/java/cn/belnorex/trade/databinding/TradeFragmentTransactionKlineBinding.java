/*
 * Binds a LinearLayout-rooted layout that holds a SuperTimesGraph and a TransactionDetailsView,
 * and gives callers typed access to both. bind searches for the two children by id, graph first,
 * and returns a binding only when both exist; otherwise it throws with the first missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.graph.SuperTimesGraph;
import cn.belnorex.middleware.widget.graph.view.TransactionDetailsView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentTransactionKlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTimesGraph superGraph;

  @NonNull
  public final TransactionDetailsView viewTransactionDetails;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private TradeFragmentTransactionKlineBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTimesGraph superGraph,
      @NonNull TransactionDetailsView viewTransactionDetails) {
    this.rootView = rootView;
    this.superGraph = superGraph;
    this.viewTransactionDetails = viewTransactionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentTransactionKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentTransactionKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.tradeFragmentTransactionKline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentTransactionKlineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // If both children are missing, only superGraph is reported, because its break skips the
    // search for viewTransactionDetails.
    missingId: {
      id = ViewIds.superGraph;
      SuperTimesGraph superGraph = ViewBindings.findChildViewById(rootView, id);
      if (superGraph == null) {
        break missingId;
      }

      id = ViewIds.viewTransactionDetails;
      TransactionDetailsView viewTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDetails == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new TradeFragmentTransactionKlineBinding((LinearLayout) rootView, superGraph,
          viewTransactionDetails);
    }
    // Resolves the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
