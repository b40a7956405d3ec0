/*
 * Binds the function-entry layout, whose root LinearLayout also serves as layoutFunc, with a
 * RecyclerView and a title text view found under it. inflate feeds bind, which returns a binding
 * holding all three references or throws with the resource name of the first child it cannot find.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutFuncEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout layoutFunc;

  @NonNull
  public final RecyclerView rvFuncEntry;

  @NonNull
  public final TextView tvFuncEntryTitle;

  private TradeLayoutFuncEntryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFunc, @NonNull RecyclerView rvFuncEntry,
      @NonNull TextView tvFuncEntryTitle) {
    this.rootView = rootView;
    this.layoutFunc = layoutFunc;
    this.rvFuncEntry = rvFuncEntry;
    this.tvFuncEntryTitle = tvFuncEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFuncEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the parent supply layout params without adding the
   * view; it is added afterwards only on request, so a null parent with attachToParent true fails
   * at addView.
   */
  @NonNull
  public static TradeLayoutFuncEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_func_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFuncEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast rather than searched for, so layoutFunc can never raise the missing-view
      // error; a root that is not a LinearLayout throws ClassCastException here, before any child
      // lookup.
      LinearLayout layoutFunc = (LinearLayout) rootView;

      id = ViewIds.rv_func_entry;
      RecyclerView rvFuncEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvFuncEntry == null) {
        break missingId;
      }

      id = ViewIds.tv_func_entry_title;
      TextView tvFuncEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncEntryTitle == null) {
        break missingId;
      }

      return new TradeLayoutFuncEntryBinding((LinearLayout) rootView, layoutFunc, rvFuncEntry,
          tvFuncEntryTitle);
    }
    // id holds whichever of rv_func_entry or tv_func_entry_title was being sought when the break
    // happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
