/*
 * Binds the stock search history header layout's six required children to typed, non-null fields.
 * inflate creates the tree and delegates to bind, which looks each child up under the root in
 * turn. bind returns a binding only if every lookup succeeds and otherwise throws with the first
 * missing id. The flow is the same as in the fund header binding; only the set of children
 * differs.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.taglayout.TabFlowLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

/** Generated ViewBinding for {@code search_layout_search_stock_history_header.xml}. */
public final class SearchLayoutSearchStockHistoryHeaderBinding implements ViewBinding {
  /**
   * Only the root is private; it is exposed through getRoot as a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, and a visibility change on it applies to every view it
   * references in this layout.
   */
  @NonNull public final Group groupHotStock;

  @NonNull public final Group groupSearchHistory;

  @NonNull public final ImageView ivClearHistory;

  @NonNull public final TabFlowLayout tflHotStock;

  @NonNull public final TextView tvHotStock;

  @NonNull public final TextView tvSearchHistory;

  /**
   * All seven values come from one bind call and are stored unchanged.
   */
  private SearchLayoutSearchStockHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupHotStock, @NonNull Group groupSearchHistory,
      @NonNull ImageView ivClearHistory, @NonNull TabFlowLayout tflHotStock,
      @NonNull TextView tvHotStock, @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.groupHotStock = groupHotStock;
    this.groupSearchHistory = groupSearchHistory;
    this.ivClearHistory = ivClearHistory;
    this.tflHotStock = tflHotStock;
    this.tvHotStock = tvHotStock;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutSearchStockHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent set to false, the returned root is detached, and parent serves only to
   * derive its layout params.
   */
  @NonNull
  public static SearchLayoutSearchStockHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so root is always this layout's own
    // root view.
    View root = inflater.inflate(LayoutIds.search_layout_search_stock_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutSearchStockHistoryHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    // Each step first stores the id it is about to look up. If tv_hot_stock is absent after both
    // groups, the clear icon and the flow layout were found, then id equals tv_hot_stock and that
    // name appears in the exception.
    missingId: {
      id = ViewIds.group_hot_stock;
      Group groupHotStock = ViewBindings.findChildViewById(rootView, id);
      if (groupHotStock == null) {
        break missingId;
      }

      id = ViewIds.group_search_history;
      Group groupSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchHistory == null) {
        break missingId;
      }

      // iv_clear_history is also required by the fund header layout. The lookup is scoped to this
      // root, so the shared id does not pick up a view from elsewhere.
      id = ViewIds.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = ViewIds.tfl_hot_stock;
      TabFlowLayout tflHotStock = ViewBindings.findChildViewById(rootView, id);
      if (tflHotStock == null) {
        break missingId;
      }

      id = ViewIds.tv_hot_stock;
      TextView tvHotStock = ViewBindings.findChildViewById(rootView, id);
      if (tvHotStock == null) {
        break missingId;
      }

      id = ViewIds.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new SearchLayoutSearchStockHistoryHeaderBinding((ConstraintLayout) rootView,
          groupHotStock, groupSearchHistory, ivClearHistory, tflHotStock, tvHotStock,
          tvSearchHistory);
    }
    // A missing child is reported as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
