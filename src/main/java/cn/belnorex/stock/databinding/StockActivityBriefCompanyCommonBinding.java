/*
 * View binding for the common company brief screen: inflate loads the layout, and bind gathers the
 * root and its four required children into an immutable holder. bind is the only way to build one,
 * and it throws rather than return a partial binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.information.brief.view.SubtitleLayout;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockActivityBriefCompanyCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  /**
   * Same object as the root; bind assigns the root view here.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SubtitleLayout subtitleLayout;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private StockActivityBriefCompanyCommonBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull SubtitleLayout subtitleLayout, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.subtitleLayout = subtitleLayout;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockActivityBriefCompanyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityBriefCompanyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; when attachToParent is true the root is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_activity_brief_company_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityBriefCompanyCommonBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a break leaves it naming the first missing
    // view.
    int id;
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.subtitle_layout;
      SubtitleLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all four child lookups found their views.
      return new StockActivityBriefCompanyCommonBinding((LinearLayout) rootView,
          failedLoadingEmptyLayout, linearLayout, recyclerView, subtitleLayout, virtualStatusBar);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
