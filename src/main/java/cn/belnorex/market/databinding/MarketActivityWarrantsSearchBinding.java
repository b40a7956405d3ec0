/*
 * Binds each required view of the warrants search screen layout to a typed public field. Callers
 * create an instance through inflate, which builds the tree from the layout resource, or through
 * bind on a tree that already exists. bind checks the children in a fixed order and throws on the
 * first missing id, so a returned binding has every field set. The root itself is also exposed
 * under a second field name.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketActivityWarrantsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Bound as an EditText, so text input members are reachable without a cast.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not looked up by id: it is the root view itself, so it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout marketWarrantsSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final CustomToolbar warrantsSearchToolbar;

  /**
   * Private and called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private MarketActivityWarrantsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearch, @NonNull LinearLayout marketWarrantsSearch,
      @NonNull RecyclerView recyclerView, @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull CustomToolbar warrantsSearchToolbar) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.marketWarrantsSearch = marketWarrantsSearch;
    this.recyclerView = recyclerView;
    this.virtualStatusBar = virtualStatusBar;
    this.warrantsSearchToolbar = warrantsSearchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityWarrantsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityWarrantsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding happens below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.market_activity_warrants_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityWarrantsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check; the cast requires the root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      LinearLayout marketWarrantsSearch = (LinearLayout) rootView;

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.warrants_search_toolbar;
      CustomToolbar warrantsSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (warrantsSearchToolbar == null) {
        break missingId;
      }

      // The root is passed as both rootView and marketWarrantsSearch, so the two fields hold one
      // object.
      return new MarketActivityWarrantsSearchBinding((LinearLayout) rootView, clSearch, etSearch,
          failedLoadingEmptyLayout, ivDelete, ivSearch, marketWarrantsSearch, recyclerView,
          virtualStatusBar, warrantsSearchToolbar);
    }
    // id holds the first view not found; getResourceName gives its full package:type/entry name,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
