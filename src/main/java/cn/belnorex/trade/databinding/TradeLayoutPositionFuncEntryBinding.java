/*
 * Binds a layout whose root view is itself the RecyclerView for position function entries. Unlike
 * the other bindings, bind does no child lookup: it only checks for null and casts.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class TradeLayoutPositionFuncEntryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPositionFuncEntryContainer;

  private TradeLayoutPositionFuncEntryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPositionFuncEntryContainer) {
    this.rootView = rootView;
    this.rvPositionFuncEntryContainer = rvPositionFuncEntryContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutPositionFuncEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutPositionFuncEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_position_func_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutPositionFuncEntryBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no id lookup that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView rootView2 = (RecyclerView) rootView;

    // The same object fills both rootView and rvPositionFuncEntryContainer, so getRoot() and the
    // public field return one identical view.
    return new TradeLayoutPositionFuncEntryBinding(rootView2, rootView2);
  }
}
