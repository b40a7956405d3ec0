/*
 * Binds a LinearLayout-rooted layout with five required children: a ConstraintLayout, a
 * FailedLoadingEmptyLayout, a RecyclerView, a SwipeRefreshLayout and an AppCompatTextView. inflate
 * builds the view tree, optionally adds it to a parent and hands it to bind. bind resolves the
 * children in that order and constructs the binding only when all five exist.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class StockFragmentNewsListBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to LinearLayout only after the five lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as AppCompatTextView, so a plain TextView under this ID would fail the inferred cast
   * in bind.
   */
  @NonNull
  public final AppCompatTextView tvNoLanguageTip;

  private StockFragmentNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlContent, @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView rvListView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvNoLanguageTip) {
    this.rootView = rootView;
    this.ctlContent = ctlContent;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvListView = rvListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoLanguageTip = tvNoLanguageTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent but attach set to false, so layout params fit the parent
   * without adding the view. addView handles attaching, which is why attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static StockFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockFragmentNewsList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentNewsListBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // The labeled block lets each failed check break out to the shared throw below instead of
    // repeating it. A normal pass leaves the block only through the return.
    missingId: {
      id = ViewIds.ctlContent;
      ConstraintLayout ctlContent = ViewBindings.findChildViewById(rootView, id);
      if (ctlContent == null) {
        break missingId;
      }

      id = ViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      // Lookups return the first match found under the root, so these children may sit nested, for
      // example inside ctlContent, as long as their IDs resolve. The root's own ID is never
      // matched.
      id = ViewIds.rvListView;
      RecyclerView rvListView = ViewBindings.findChildViewById(rootView, id);
      if (rvListView == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvNoLanguageTip;
      AppCompatTextView tvNoLanguageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLanguageTip == null) {
        break missingId;
      }

      return new StockFragmentNewsListBinding((LinearLayout) rootView, ctlContent,
          failedLoadingEmptyLayout, rvListView, swipeRefreshLayout, tvNoLanguageTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
