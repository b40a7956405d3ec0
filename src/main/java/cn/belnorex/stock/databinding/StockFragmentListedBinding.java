/*
 * Binds a ConstraintLayout-rooted layout that has eight required child views of framework and
 * custom types. inflate creates the tree and delegates to bind, which resolves each child by ID in
 * a fixed order and throws on the first one that is absent. The private constructor then stores
 * the views in final fields. A binding therefore either holds all eight views or is never created,
 * and callers need no null checks on its fields.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.middleware.widget.DispatchTouchRecyclerView;
import cn.belnorex.middleware.widget.SyncLinkageHorizontalScrollView;
import cn.belnorex.middleware.widget.TouchableRelativeLayout;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class StockFragmentListedBinding implements ViewBinding {
  /**
   * Returned by getRoot and, unlike the children, not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final ImageView ivScrollArrow;

  @NonNull
  public final DispatchTouchRecyclerView listedRecyclerView;

  @NonNull
  public final LinearLayout llRightTitleContainer;

  @NonNull
  public final SyncLinkageHorizontalScrollView slhsvRightTitleScrollView;

  @NonNull
  public final TouchableRelativeLayout trlHeadView;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final View vDividerLine;

  private StockFragmentListedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull ImageView ivScrollArrow,
      @NonNull DispatchTouchRecyclerView listedRecyclerView,
      @NonNull LinearLayout llRightTitleContainer,
      @NonNull SyncLinkageHorizontalScrollView slhsvRightTitleScrollView,
      @NonNull TouchableRelativeLayout trlHeadView, @NonNull TextView tvCompanyTitle,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.ivScrollArrow = ivScrollArrow;
    this.listedRecyclerView = listedRecyclerView;
    this.llRightTitleContainer = llRightTitleContainer;
    this.slhsvRightTitleScrollView = slhsvRightTitleScrollView;
    this.trlHeadView = trlHeadView;
    this.tvCompanyTitle = tvCompanyTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentListedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root gets layout params
   * for that parent without being added. addView then attaches it when asked, which means
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static StockFragmentListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockFragmentListed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the root's descendants, never the root view itself, and returns null
   * when no view has the ID. The result type is inferred from the local variable, so a view of a
   * different class under that ID throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static StockFragmentListedBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if failedLoadingEmptyLayout is found but
      // ivScrollArrow is not, id now holds ivScrollArrow's ID and the exception names it; the
      // later six views are never searched.
      id = ViewIds.ivScrollArrow;
      ImageView ivScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollArrow == null) {
        break missingId;
      }

      id = ViewIds.listedRecyclerView;
      DispatchTouchRecyclerView listedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listedRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.llRightTitleContainer;
      LinearLayout llRightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.slhsvRightTitleScrollView;
      SyncLinkageHorizontalScrollView slhsvRightTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (slhsvRightTitleScrollView == null) {
        break missingId;
      }

      id = ViewIds.trlHeadView;
      TouchableRelativeLayout trlHeadView = ViewBindings.findChildViewById(rootView, id);
      if (trlHeadView == null) {
        break missingId;
      }

      id = ViewIds.tvCompanyTitle;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails only after
      // all eight children have been found.
      return new StockFragmentListedBinding((ConstraintLayout) rootView, failedLoadingEmptyLayout,
          ivScrollArrow, listedRecyclerView, llRightTitleContainer, slhsvRightTitleScrollView,
          trlHeadView, tvCompanyTitle, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
