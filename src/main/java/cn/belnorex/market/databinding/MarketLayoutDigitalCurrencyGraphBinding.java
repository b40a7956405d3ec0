/*
 * Binds the layout LayoutIds2.layoutDigitalCurrencyGraph, whose root view is itself a
 * DigitalCurrencyGraph and which has no children looked up by id. bind only checks and casts the
 * root, so the binding holds the same object twice: once as the private root and once as
 * digitalCurrencyGraph.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.graph.DigitalCurrencyGraph;

import app.res2.LayoutIds2;

public final class MarketLayoutDigitalCurrencyGraphBinding implements ViewBinding {
  @NonNull
  private final DigitalCurrencyGraph rootView;

  /**
   * Same instance as rootView, offered as a typed field so callers need not go through getRoot.
   */
  @NonNull
  public final DigitalCurrencyGraph digitalCurrencyGraph;

  private MarketLayoutDigitalCurrencyGraphBinding(@NonNull DigitalCurrencyGraph rootView,
      @NonNull DigitalCurrencyGraph digitalCurrencyGraph) {
    this.rootView = rootView;
    this.digitalCurrencyGraph = digitalCurrencyGraph;
  }

  @Override
  @NonNull
  public DigitalCurrencyGraph getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.layoutDigitalCurrencyGraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyGraphBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no id lookup that would otherwise fail first; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a DigitalCurrencyGraph.
    DigitalCurrencyGraph digitalCurrencyGraph = (DigitalCurrencyGraph) rootView;

    return new MarketLayoutDigitalCurrencyGraphBinding((DigitalCurrencyGraph) rootView,
        digitalCurrencyGraph);
  }
}
