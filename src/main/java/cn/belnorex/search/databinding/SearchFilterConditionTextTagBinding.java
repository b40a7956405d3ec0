/*
 * Binds one selectable filter tag, whose root is a CheckableFrameLayout with a single
 * CheckedTextView child. inflate passes the new root to bind. bind looks up tv_tag and either
 * returns the holder or throws, naming that id. Callers get both the checkable container and the
 * checked text view, typed as such.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.CheckableFrameLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFilterConditionTextTagBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final CheckedTextView tvTag;

  private SearchFilterConditionTextTagBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull CheckedTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterConditionTextTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterConditionTextTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tag view, so calling it repeatedly gives independent tags;
    // attaching to parent happens only if requested.
    View root = inflater.inflate(LayoutIds.search_filter_condition_text_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterConditionTextTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_tag;
      // A null here means the tag text view is absent below rootView, which leads to the exception
      // after the block.
      CheckedTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root must be a CheckableFrameLayout; another root type makes this cast throw.
      return new SearchFilterConditionTextTagBinding((CheckableFrameLayout) rootView, tvTag);
    }
    // With a single lookup, id can only be tv_tag at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
