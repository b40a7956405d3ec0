/*
 * Binds the custom search title row layout, where the root ConstraintLayout is also exposed as
 * clSearchResultTitle, and one text view must be found beneath it. inflate builds the tree and
 * optionally attaches it, then passes the root to bind.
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

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchLayoutCustomSearchTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root returned by getRoot, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clSearchResultTitle;

  @NonNull
  public final TextView tvSearchResultTitle;

  private SearchLayoutCustomSearchTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultTitle, @NonNull TextView tvSearchResultTitle) {
    this.rootView = rootView;
    this.clSearchResultTitle = clSearchResultTitle;
    this.tvSearchResultTitle = tvSearchResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutCustomSearchTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutCustomSearchTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the tree is attached below when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.search_layout_custom_search_title_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutCustomSearchTitleItemBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      // The title container is the root itself, so no id search is made for it; a root that is not
      // a ConstraintLayout throws ClassCastException before the text view is searched for.
      ConstraintLayout clSearchResultTitle = (ConstraintLayout) rootView;

      // This is the only assignment to id, and it comes before the only break, so the error path
      // always has an id to name.
      id = ViewIds.tvSearchResultTitle;
      TextView tvSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTitle == null) {
        break missingId;
      }

      return new SearchLayoutCustomSearchTitleItemBinding((ConstraintLayout) rootView,
          clSearchResultTitle, tvSearchResultTitle);
    }
    // Only reached when tvSearchResultTitle is absent, so the message always names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
