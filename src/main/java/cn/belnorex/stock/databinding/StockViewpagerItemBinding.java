/*
 * Binds the layout whose root ConstraintLayout holds a TabLayout, a divider view and a ViewPager.
 * bind uses a labeled block: each failed lookup breaks out to one shared throw that names the last
 * ID tried, and only a full set of matches returns an instance. The inflate overloads create the
 * layout unattached, optionally add it to the parent, then bind the new root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarketBottomTab;

  @NonNull
  public final TabLayout tlStockViewpagerItem;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final ViewPager vpStockViewpagerItem;

  private StockViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarketBottomTab, @NonNull TabLayout tlStockViewpagerItem,
      @NonNull View vDividerLine, @NonNull ViewPager vpStockViewpagerItem) {
    this.rootView = rootView;
    this.clMarketBottomTab = clMarketBottomTab;
    this.tlStockViewpagerItem = tlStockViewpagerItem;
    this.vDividerLine = vDividerLine;
    this.vpStockViewpagerItem = vpStockViewpagerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMarketBottomTab is the root itself, not a child, so two constructor arguments refer to
      // the same ConstraintLayout; a root of any other type throws ClassCastException here.
      ConstraintLayout clMarketBottomTab = (ConstraintLayout) rootView;
      id = ViewIds.tl_stock_viewpager_item;
      TabLayout tlStockViewpagerItem = ViewBindings.findChildViewById(rootView, id);
      if (tlStockViewpagerItem == null) {
        // Breaking out skips the remaining lookups; id still holds the tab layout ID, which the
        // code after the block reports.
        break missingId;
      }
      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      id = ViewIds.vp_stock_viewpager_item;
      ViewPager vpStockViewpagerItem = ViewBindings.findChildViewById(rootView, id);
      if (vpStockViewpagerItem == null) {
        break missingId;
      }
      return new StockViewpagerItemBinding((ConstraintLayout) rootView, clMarketBottomTab, tlStockViewpagerItem, vDividerLine, vpStockViewpagerItem);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout parameters; attachToParent
    // true therefore needs a non-null parent for addView.
    View root = inflater.inflate(ResourceIds.stock_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
