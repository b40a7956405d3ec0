/*
 * Binds the custom stock search result item layout to typed, non-null fields. Seven children are
 * looked up under the root, and the root itself is exposed twice: through getRoot and as
 * clSearchResultCustomItem. inflate creates the tree and delegates to bind, which returns a
 * binding only when every lookup succeeds and otherwise throws with the first missing id.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.tag.TagLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

/** Generated ViewBinding for {@code search_layout_stock_search_custom_item.xml}. */
public final class SearchLayoutStockSearchCustomItemBinding implements ViewBinding {
  /**
   * This field is the same object as clSearchResultCustomItem, since bind passes the cast root for
   * both.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox cbAddCustom;

  @NonNull public final ConstraintLayout clSearchResultCustomItem;

  /**
   * Despite its name, this field is declared and looked up as a Barrier, so the element with this
   * id must be a Barrier for bind to succeed.
   */
  @NonNull public final Barrier groupAddCustom;

  @NonNull public final TagLayout tlMarketLabelCustom;

  @NonNull public final TextView tvAddCustom;

  @NonNull public final TextView tvStockCodeCustom;

  /**
   * This is the only text field typed as AppCompatTextView; it still works wherever a TextView is
   * expected, since it extends TextView.
   */
  @NonNull public final AppCompatTextView tvStockNameCustom;

  /**
   * The field is typed as a plain View, so any view class with this id is accepted without a cast
   * failure.
   */
  @NonNull public final View vCommonLine;

  private SearchLayoutStockSearchCustomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAddCustom, @NonNull ConstraintLayout clSearchResultCustomItem,
      @NonNull Barrier groupAddCustom, @NonNull TagLayout tlMarketLabelCustom,
      @NonNull TextView tvAddCustom, @NonNull TextView tvStockCodeCustom,
      @NonNull AppCompatTextView tvStockNameCustom, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.cbAddCustom = cbAddCustom;
    this.clSearchResultCustomItem = clSearchResultCustomItem;
    this.groupAddCustom = groupAddCustom;
    this.tlMarketLabelCustom = tlMarketLabelCustom;
    this.tvAddCustom = tvAddCustom;
    this.tvStockCodeCustom = tvStockCodeCustom;
    this.tvStockNameCustom = tvStockNameCustom;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutStockSearchCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutStockSearchCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item's own ConstraintLayout even when parent is
    // given.
    View root = inflater.inflate(LayoutIds.search_layout_stock_search_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // For list items, parent is normally passed with attachToParent false, so the row gets the
    // container's layout params without being added to it.
    return bind(root);
  }

  @NonNull
  public static SearchLayoutStockSearchCustomItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.cb_add_custom;
      CheckBox cbAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (cbAddCustom == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is the item view, so id is not updated here. The
      // cast runs before the remaining lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any later child is checked.
      ConstraintLayout clSearchResultCustomItem = (ConstraintLayout) rootView;

      id = ViewIds.group_add_custom;
      Barrier groupAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (groupAddCustom == null) {
        break missingId;
      }

      id = ViewIds.tl_market_label_custom;
      TagLayout tlMarketLabelCustom = ViewBindings.findChildViewById(rootView, id);
      if (tlMarketLabelCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_add_custom;
      TextView tvAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_code_custom;
      TextView tvStockCodeCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCodeCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name_custom;
      AppCompatTextView tvStockNameCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNameCustom == null) {
        break missingId;
      }

      // The same v_common_line id appears in the plain search item layout; the lookup is scoped to
      // this root.
      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clSearchResultCustomItem.
      return new SearchLayoutStockSearchCustomItemBinding((ConstraintLayout) rootView, cbAddCustom,
          clSearchResultCustomItem, groupAddCustom, tlMarketLabelCustom, tvAddCustom,
          tvStockCodeCustom, tvStockNameCustom, vCommonLine);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
