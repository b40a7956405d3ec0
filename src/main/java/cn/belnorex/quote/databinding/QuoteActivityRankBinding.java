/*
 * Binds the tabbed rank screen layout, turning a divider, a toolbar, a TabLayout, a status bar and
 * a ViewPager into typed final fields. Both inflate overloads funnel into bind, which looks up
 * each child by id and either builds the binding or throws, naming the first view it did not find.
 * Nothing here connects the TabLayout to the ViewPager; the binding only exposes them.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final CustomToolbar marketListCustomToolBar;

  @NonNull
  public final TabLayout tlRankIndicator;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager vpRank;

  private QuoteActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull CustomToolbar marketListCustomToolBar, @NonNull TabLayout tlRankIndicator,
      @NonNull VirtualStatusBar virtualStatusBar, @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.line = line;
    this.marketListCustomToolBar = marketListCustomToolBar;
    this.tlRankIndicator = tlRankIndicator;
    this.virtualStatusBar = virtualStatusBar;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params here; adding happens in the next step, so
    // the returned view is always the inflated layout root.
    View root = inflater.inflate(LayoutIds.layoutQuoteActivityRank, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteActivityRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's id,
    // and the error path below turns it into a name.
    missingId: {
      id = ResourceIdsTwo.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIdsTwo.marketListCustomToolBar;
      CustomToolbar marketListCustomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (marketListCustomToolBar == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tlRankIndicator;
      TabLayout tlRankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlRankIndicator == null) {
        break missingId;
      }

      id = ResourceIdsTwo.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ResourceIdsTwo.vpRank;
      ViewPager vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // All five children exist at this point; the root must be a ConstraintLayout or the cast
      // fails.
      return new QuoteActivityRankBinding((ConstraintLayout) rootView, line, marketListCustomToolBar,
          tlRankIndicator, virtualStatusBar, vpRank);
    }
    // getResourceName gives a readable name for the failing id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
