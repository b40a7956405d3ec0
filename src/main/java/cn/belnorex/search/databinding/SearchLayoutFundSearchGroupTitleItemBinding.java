/*
 * Gives typed access to the title row of the fund search group layout. inflate creates the layout
 * and passes its root to bind, which checks that both text views exist and wraps them, together
 * with the root, in a new instance. The root also serves as clFundSearchResultTitle, so bind looks
 * up only two ids.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutFundSearchGroupTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFundSearchResultTitle;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvMore;

  private SearchLayoutFundSearchGroupTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFundSearchResultTitle, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clFundSearchResultTitle = clFundSearchResultTitle;
    this.tvGroupTitle = tvGroupTitle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutFundSearchGroupTitleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutFundSearchGroupTitleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding happens separately below, so bind always
    // gets the layout root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.search_layout_fund_search_group_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutFundSearchGroupTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If tv_group_title is missing, the block exits with that id
    // and tv_more is never searched.
    missingId: {
      ConstraintLayout clFundSearchResultTitle = (ConstraintLayout) rootView;

      id = ViewIds.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new SearchLayoutFundSearchGroupTitleItemBinding((ConstraintLayout) rootView,
          clFundSearchResultTitle, tvGroupTitle, tvMore);
    }
    // Builds the message from the resource name of the id that failed. It throws
    // NullPointerException instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
