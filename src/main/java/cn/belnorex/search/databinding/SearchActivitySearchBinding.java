/*
 * Gives callers typed, non-null references to the search screen of the search_activity_search
 * layout, whose root is a ConstraintLayout: the key input with its icons, a cancel text, a tab
 * indicator, a content pager, a divider, a barrier and a status bar view. Both inflate overloads
 * build the tree and hand it to bind, and bind also works on a tree that already exists. bind
 * searches for eleven IDs under the root in a fixed order and either returns the holder or throws
 * on the first ID it cannot find.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import com.google.android.material.tabs.TabLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view, yet bind still requires it to be present
   * and fails if it is absent.
   */
  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRecognition;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundFrameLayout rlSearchArea;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as plain View, so only the presence of this id is checked, not its class.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager2 vpSearchContent;

  /**
   * Private so instances come only from bind, once every argument has been found and null-checked.
   */
  private SearchActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIcon, @NonNull EditText etSearchKey, @NonNull ImageView ivClear,
      @NonNull ImageView ivRecognition, @NonNull ImageView ivSearch,
      @NonNull RoundFrameLayout rlSearchArea, @NonNull TabLayout tlIndicator,
      @NonNull TextView tvCancel, @NonNull View vDividerLine,
      @NonNull VirtualStatusBar virtualStatusBar, @NonNull ViewPager2 vpSearchContent) {
    this.rootView = rootView;
    this.barrierIcon = barrierIcon;
    this.etSearchKey = etSearchKey;
    this.ivClear = ivClear;
    this.ivRecognition = ivRecognition;
    this.ivSearch = ivSearch;
    this.rlSearchArea = rlSearchArea;
    this.tlIndicator = tlIndicator;
    this.tvCancel = tvCancel;
    this.vDividerLine = vDividerLine;
    this.virtualStatusBar = virtualStatusBar;
    this.vpSearchContent = vpSearchContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout parameters; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so breaking out leaves id naming the first view that
    // was not found. For example, if iv_clear and tl_indicator are both absent, the block is left
    // at iv_clear, the message names it, and nothing after it is searched.
    missingId: {
      id = ViewIds.barrier_icon;
      // findChildViewById is generic and takes its result type from this assignment; a view with
      // this id but an incompatible class throws ClassCastException here rather than returning
      // null.
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = ViewIds.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.iv_recognition;
      ImageView ivRecognition = ViewBindings.findChildViewById(rootView, id);
      if (ivRecognition == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.rl_search_area;
      RoundFrameLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchArea == null) {
        break missingId;
      }

      // The tab indicator and the vp_search_content pager are looked up separately; whatever links
      // them is set up elsewhere, not in this class.
      id = ViewIds.tl_indicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = ViewIds.vp_search_content;
      ViewPager2 vpSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child id was found.
      return new SearchActivitySearchBinding((ConstraintLayout) rootView, barrierIcon, etSearchKey,
          ivClear, ivRecognition, ivSearch, rlSearchArea, tlIndicator, tvCancel, vDividerLine,
          virtualStatusBar, vpSearchContent);
    }
    // getResourceName turns the integer id into its resource name so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
