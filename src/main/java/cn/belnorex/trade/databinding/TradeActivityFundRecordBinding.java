/*
 * Binds the fund record screen layout to a toolbar, a tab layout from the Material library, a
 * divider line, a ViewPager2 and a status bar view. inflate produces the view tree and hands it to
 * bind. bind finds the five required children in order and builds the binding, or throws naming
 * the first one it cannot find. Nothing here connects the tabs to the pager; the class only
 * exposes both.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityFundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  /**
   * tabLayout is only looked up here; no tabs or selection listeners are added in this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vDividerLine;

  /**
   * viewPager2 is found by id only; its adapter and page state are left untouched here.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so a binding exists only after bind has found all five children.
   */
  private TradeActivityFundRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull TabLayout tabLayout, @NonNull View vDividerLine,
      @NonNull ViewPager2 viewPager2, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.tabLayout = tabLayout;
    this.vDividerLine = vDividerLine;
    this.viewPager2 = viewPager2;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityFundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityFundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attachToRoot stays false so the new root is
    // what bind receives.
    View root = inflater.inflate(LayoutIds.tradeActivityFundRecord, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityFundRecordBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // Lookup order is customToolBar, tabLayout, vDividerLine, viewPager2, virtualStatusBar; with
    // two views missing, the earlier one in this list is the one reported.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new TradeActivityFundRecordBinding((ConstraintLayout) rootView, customToolBar,
          tabLayout, vDividerLine, viewPager2, virtualStatusBar);
    }
    // Builds the error text from the resource name of the id left by the break, not from the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
