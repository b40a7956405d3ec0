/*
 * Binds the single search screen: a ConstraintLayout root holding a search field, clear,
 * recognition and search icons, a cancel text, a content container and a Barrier. inflate builds
 * the tree and hands its root to bind. bind resolves the nine ids one after another, stopping at
 * the first that is not found. A successful call gives a holder whose fields are all non-null and
 * fixed, so callers can use them without checks for as long as they keep the binding.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchActivitySearchSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIcon;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRecognition;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundFrameLayout rlSearchArea;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private SearchActivitySearchSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIcon, @NonNull EditText etSearchKey,
      @NonNull FrameLayout flSearchContent, @NonNull ImageView ivClear,
      @NonNull ImageView ivRecognition, @NonNull ImageView ivSearch,
      @NonNull RoundFrameLayout rlSearchArea, @NonNull TextView tvCancel,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.barrierIcon = barrierIcon;
    this.etSearchKey = etSearchKey;
    this.flSearchContent = flSearchContent;
    this.ivClear = ivClear;
    this.ivRecognition = ivRecognition;
    this.ivSearch = ivSearch;
    this.rlSearchArea = rlSearchArea;
    this.tvCancel = tvCancel;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; no parent is used for layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView below yields one parent-child link in
    // either case, and bind always gets the layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.search_activity_search_single, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchSingleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = ViewIds.barrier_icon;
      // The Barrier is located like any other child, so its id must exist in this layout or bind
      // fails on the first step.
      Barrier barrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (barrierIcon == null) {
        break missingId;
      }

      id = ViewIds.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = ViewIds.fl_search_content;
      FrameLayout flSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContent == null) {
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

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw.
      return new SearchActivitySearchSingleBinding((ConstraintLayout) rootView, barrierIcon,
          etSearchKey, flSearchContent, ivClear, ivRecognition, ivSearch, rlSearchArea, tvCancel,
          virtualStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
