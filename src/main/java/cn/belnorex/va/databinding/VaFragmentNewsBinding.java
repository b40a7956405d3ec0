/*
 * Binds a layout with a ConstraintLayout root holding the RecyclerView rvNews and the
 * FailedLoadingEmptyLayout stateView. inflate builds the view tree and defers to bind. bind looks
 * up both children by ID and throws NullPointerException naming the first one missing. A returned
 * binding therefore always holds non-null references to both.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class VaFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  private VaFragmentNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvNews,
      @NonNull FailedLoadingEmptyLayout stateView) {
    this.rootView = rootView;
    this.rvNews = rvNews;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater does not add the view but still uses parent for
    // layout params. The explicit addView below is the only attach step, and it needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.va_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaFragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the failing ID. rv_news is checked
    // before state_view, so if both are absent the message names rv_news.
    missingId: {
      id = ViewIds.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = ViewIds.state_view;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new VaFragmentNewsBinding((ConstraintLayout) rootView, rvNews, stateView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; a root
    // that is not a ConstraintLayout instead fails at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
