/*
 * Wraps a detail layout whose root is a NestedScrollView and exposes its four FrameLayout slots
 * and its divider as final fields. Both inflate overloads build the view tree and end in bind.
 * bind resolves every child by ID and fails fast, naming the first one that is absent.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class VaFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout buySellHandicap;

  @NonNull
  public final FrameLayout dataContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout graph;

  @NonNull
  public final FrameLayout quoteContainer;

  @NonNull
  public final NestedScrollView svLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private VaFragmentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout buySellHandicap, @NonNull FrameLayout dataContainer,
      @NonNull View divider, @NonNull FrameLayout graph, @NonNull FrameLayout quoteContainer,
      @NonNull NestedScrollView svLayout) {
    this.rootView = rootView;
    this.buySellHandicap = buySellHandicap;
    this.dataContainer = dataContainer;
    this.divider = divider;
    this.graph = graph;
    this.quoteContainer = quoteContainer;
    this.svLayout = svLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VaFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The add happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.va_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // After a failed lookup, the labeled block is left with id still holding the ID that was just
    // searched. The exception therefore names the first missing view, checked in the order
    // buy_sell_handicap, data_container, divider, graph, quote_container.
    missingId: {
      id = ViewIds.buy_sell_handicap;
      FrameLayout buySellHandicap = ViewBindings.findChildViewById(rootView, id);
      if (buySellHandicap == null) {
        break missingId;
      }

      id = ViewIds.data_container;
      FrameLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.graph;
      FrameLayout graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = ViewIds.quote_container;
      FrameLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      // svLayout is the root itself, so it is taken by casting rootView rather than by lookup; a
      // root of another type throws ClassCastException here.
      NestedScrollView svLayout = (NestedScrollView) rootView;

      return new VaFragmentDetailBinding((NestedScrollView) rootView, buySellHandicap, dataContainer,
          divider, graph, quoteContainer, svLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
