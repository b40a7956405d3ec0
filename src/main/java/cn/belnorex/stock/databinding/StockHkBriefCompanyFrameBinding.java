/*
 * Binds a frame layout whose root is a FailedLoadingEmptyLayout holding a ScrollView and a
 * LinearLayout content container. inflate reads the resource, optionally adds the root to a
 * parent, then hands it to bind. bind resolves the two children by id and throws a
 * NullPointerException naming the first one it cannot find. The root appears twice in the result,
 * as rootView and as failedLoadingEmptyLayout.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class StockHkBriefCompanyFrameBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Refers to the root view itself, not a descendant found by id.
   */
  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final ScrollView scrollView;

  private StockHkBriefCompanyFrameBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull LinearLayout contentContainer,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkBriefCompanyFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkBriefCompanyFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards gives the root the parent's layout
    // params either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(ResourceIds.stock_hk_brief_company_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkBriefCompanyFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // This cast runs after the content container is found but before the scroll view lookup. A
      // root of another type therefore throws ClassCastException even when scroll_view is absent,
      // and the missing-view message is never reached.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new StockHkBriefCompanyFrameBinding((FailedLoadingEmptyLayout) rootView,
          contentContainer, failedLoadingEmptyLayout, scrollView);
    }
    // id holds the last id assigned, content_container or scroll_view, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
