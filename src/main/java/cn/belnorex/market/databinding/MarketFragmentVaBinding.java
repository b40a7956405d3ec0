/*
 * Holds the four required children of layout LayoutIds2.v beneath a ConstraintLayout root: a
 * FailedLoadingEmptyLayout, a FrameLayout, a MarketTabIndexView and a LinearLayout. Callers either
 * use an inflate overload, which inflates and then calls bind, or call bind directly on a tree
 * inflated elsewhere. Either way, bind returns a complete binding or throws, naming the first
 * missing id.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.MarketTabIndexView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketFragmentVaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final FrameLayout fragmentRankContainer;

  @NonNull
  public final MarketTabIndexView indexView;

  @NonNull
  public final LinearLayout viewRankTitle;

  /**
   * Called only from bind with four non-null views, so the fields never hold null.
   */
  private MarketFragmentVaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull FrameLayout fragmentRankContainer, @NonNull MarketTabIndexView indexView,
      @NonNull LinearLayout viewRankTitle) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.fragmentRankContainer = fragmentRankContainer;
    this.indexView = indexView;
    this.viewRankTitle = viewRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentVaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentVaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching, if requested, is a separate addView,
    // so the binding is built the same way in both cases.
    View root = inflater.inflate(LayoutIds2.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentVaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in the order F, I, n0, p3, and the error names the earliest one absent.
      id = ViewIds.F;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.I;
      FrameLayout fragmentRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankContainer == null) {
        break missingId;
      }

      id = ViewIds.n0;
      MarketTabIndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = ViewIds.p3;
      LinearLayout viewRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRankTitle == null) {
        break missingId;
      }

      // The cast fails if bind receives a root of another type.
      return new MarketFragmentVaBinding((ConstraintLayout) rootView, failedLoadingEmptyLayout,
          fragmentRankContainer, indexView, viewRankTitle);
    }
    // getResourceName resolves the id through the root's own Resources, so the name reported is
    // the entry that root's context knows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
