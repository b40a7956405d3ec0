/*
 * Wraps the inflated custom search screen, whose root is a ConstraintLayout, and exposes its nine
 * required child views as final fields so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * object only once every lookup has succeeded. If a child is absent, bind throws at once, naming
 * the first missing id, so a returned instance never holds a null view. All fields are assigned
 * once in the private constructor and never change afterwards.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import com.google.android.material.tabs.TabLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchActivitySearchCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctSearchCustom;

  @NonNull
  public final EditText etSearchKeyCustom;

  @NonNull
  public final ImageView ivClearCustom;

  @NonNull
  public final ImageView ivSearchCustom;

  @NonNull
  public final RoundFrameLayout rlSearchAreaCustom;

  @NonNull
  public final TabLayout tlIndicatorCustom;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager2 vpSearchContentCustom;

  /**
   * Private, so instances come only from bind, after each child view has been found non-null.
   */
  private SearchActivitySearchCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctSearchCustom, @NonNull EditText etSearchKeyCustom,
      @NonNull ImageView ivClearCustom, @NonNull ImageView ivSearchCustom,
      @NonNull RoundFrameLayout rlSearchAreaCustom, @NonNull TabLayout tlIndicatorCustom,
      @NonNull View vDividerLine, @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull ViewPager2 vpSearchContentCustom) {
    this.rootView = rootView;
    this.ctSearchCustom = ctSearchCustom;
    this.etSearchKeyCustom = etSearchKeyCustom;
    this.ivClearCustom = ivClearCustom;
    this.ivSearchCustom = ivSearchCustom;
    this.rlSearchAreaCustom = rlSearchAreaCustom;
    this.tlIndicatorCustom = tlIndicatorCustom;
    this.vDividerLine = vDividerLine;
    this.virtualStatusBar = virtualStatusBar;
    this.vpSearchContentCustom = vpSearchContentCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere; the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can still derive layout
    // params for the root from it, while attaching is left to the step below.
    View root = inflater.inflate(LayoutIds.search_activity_search_custom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchCustomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the labeled block is left and
    // this value names the missing view.
    int id;
    missingId: {
      id = ViewIds.ct_search_custom;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id, which sends control out of the block.
      CustomToolbar ctSearchCustom = ViewBindings.findChildViewById(rootView, id);
      if (ctSearchCustom == null) {
        break missingId;
      }

      id = ViewIds.et_search_key_custom;
      EditText etSearchKeyCustom = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyCustom == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_custom;
      ImageView ivClearCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCustom == null) {
        break missingId;
      }

      id = ViewIds.iv_search_custom;
      ImageView ivSearchCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCustom == null) {
        break missingId;
      }

      id = ViewIds.rl_search_area_custom;
      RoundFrameLayout rlSearchAreaCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAreaCustom == null) {
        break missingId;
      }

      id = ViewIds.tl_indicator_custom;
      TabLayout tlIndicatorCustom = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicatorCustom == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.vp_search_content_custom;
      ViewPager2 vpSearchContentCustom = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchContentCustom == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast requires the layout root to
      // be a ConstraintLayout, or a ClassCastException is thrown here.
      return new SearchActivitySearchCustomBinding((ConstraintLayout) rootView, ctSearchCustom,
          etSearchKeyCustom, ivClearCustom, ivSearchCustom, rlSearchAreaCustom, tlIndicatorCustom,
          vDividerLine, virtualStatusBar, vpSearchContentCustom);
    }
    // For example, if ct_search_custom is found but et_search_key_custom is not, id still holds
    // the et_search_key_custom value, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
