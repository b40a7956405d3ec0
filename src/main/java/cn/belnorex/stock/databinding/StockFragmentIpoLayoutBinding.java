/*
 * Binds a layout rooted at a LinearLayout, exposing that root a second time as llIpoLayout beside
 * a TimeProgressView and a divider view. bind checks the two children in field order and stops at
 * the first one that is missing. Only after both are found does it build the instance.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.middleware.widget.TimeProgressView;

public final class StockFragmentIpoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llIpoLayout;

  @NonNull
  public final TimeProgressView tpvStockIpo;

  @NonNull
  public final View vDividerArea;

  private StockFragmentIpoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIpoLayout, @NonNull TimeProgressView tpvStockIpo,
      @NonNull View vDividerArea) {
    this.rootView = rootView;
    this.llIpoLayout = llIpoLayout;
    this.tpvStockIpo = tpvStockIpo;
    this.vDividerArea = vDividerArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentIpoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentIpoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false keeps the root's layout params suited to
    // that parent, while addView does the attaching. A null parent is therefore allowed only when
    // attachToParent is false.
    View root = inflater.inflate(ResourceIds.stockFragmentIpoLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentIpoLayoutBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      LinearLayout llIpoLayout = (LinearLayout) rootView;

      id = ViewIds.tpvStockIpo;
      TimeProgressView tpvStockIpo = ViewBindings.findChildViewById(rootView, id);
      if (tpvStockIpo == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If tpvStockIpo is found but vDividerArea is not, id
      // holds vDividerArea's ID and the thrown message names it.
      id = ViewIds.vDividerArea;
      View vDividerArea = ViewBindings.findChildViewById(rootView, id);
      if (vDividerArea == null) {
        break missingId;
      }

      return new StockFragmentIpoLayoutBinding((LinearLayout) rootView, llIpoLayout, tpvStockIpo,
          vDividerArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
