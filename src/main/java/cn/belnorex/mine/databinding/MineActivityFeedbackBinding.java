/*
 * Binds the feedback screen layout to typed fields: a toolbar, a Material TabLayout, a divider
 * view, a ViewPager2 and a status-bar view. inflate expands LayoutIds.mineActivityFeedback and
 * forwards the root to bind. bind resolves the five ids under that root in a fixed order and
 * builds the binding only if all are present. Nothing here links the tabs to the pager; the
 * binding only holds references to them.
 */
package cn.belnorex.mine.databinding;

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

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull TabLayout tabLayout, @NonNull View vDivider,
      @NonNull ViewPager2 viewPager2, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.tabLayout = tabLayout;
    this.vDivider = vDivider;
    this.viewPager2 = viewPager2;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent, which is the view bind
    // requires.
    View root = inflater.inflate(LayoutIds.mineActivityFeedback, parent, false);
    // Attaching is manual, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFeedbackBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Order is toolbar, tabs, divider, pager, then status bar. A tree missing both the TabLayout
    // and the ViewPager2 reports only ViewIds.tabLayout.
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

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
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

      // All five views resolved; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MineActivityFeedbackBinding((ConstraintLayout) rootView, customToolBar, tabLayout,
          vDivider, viewPager2, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup lands here, so callers never receive a binding with a null tab, pager or
    // toolbar field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
