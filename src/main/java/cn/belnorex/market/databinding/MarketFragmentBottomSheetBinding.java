/*
 * Binds the market_fragment_bottom_sheet layout: a ConstraintLayout root holding a
 * RotateImageButton, a TabLayout, a divider and a BottomSheetViewPager. inflate delegates to bind,
 * which looks up the four children by id in declaration order. bind throws on the first missing
 * child, so a returned binding has every field set.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.viewpager.BottomSheetViewPager;
import cn.belnorex.ui.core.RotateImageButton;

import com.google.android.material.tabs.TabLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RotateImageButton ivRefresh;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final BottomSheetViewPager vpMarket;

  /**
   * Private, so only bind can create an instance, and only after its lookups have succeeded.
   */
  private MarketFragmentBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateImageButton ivRefresh, @NonNull TabLayout tlIndicator,
      @NonNull View vDividerLine, @NonNull BottomSheetViewPager vpMarket) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.tlIndicator = tlIndicator;
    this.vDividerLine = vDividerLine;
    this.vpMarket = vpMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView attaches it here
    // instead, so a caller asking for attachment must pass a parent.
    View root = inflater.inflate(LayoutIds2.market_fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it names the missing view. If
    // tl_indicator is absent, iv_refresh has already been found and the message names
    // tl_indicator.
    missingId: {
      id = ViewIds.iv_refresh;
      RotateImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = ViewIds.tl_indicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.vp_market;
      BottomSheetViewPager vpMarket = ViewBindings.findChildViewById(rootView, id);
      if (vpMarket == null) {
        break missingId;
      }

      return new MarketFragmentBottomSheetBinding((ConstraintLayout) rootView, ivRefresh,
          tlIndicator, vDividerLine, vpMarket);
    }
    // The resource name lookup runs only on failure, which keeps the success path to plain id
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
