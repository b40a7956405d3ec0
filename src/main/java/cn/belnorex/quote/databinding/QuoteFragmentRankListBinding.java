/*
 * Binds the rank list layout through view binding rather than data binding. inflate turns the
 * layout resource into a view tree, and bind looks up each required child by ID, failing fast when
 * one is missing. The resulting object exposes the views as final fields and the ConstraintLayout
 * at the top through getRoot. There are no variables or rebind state here, so a binding is fixed
 * once created.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.multidirectional.LinkageHorizontalScrollView;
import cn.belnorex.middleware.widget.multidirectional.MultiDirectionalRecyclerView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteFragmentRankListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MultiDirectionalRecyclerView rvRank;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinkageHorizontalScrollView titleScrollView;

  @NonNull
  public final TextView tvName;

  private QuoteFragmentRankListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull MultiDirectionalRecyclerView rvRank, @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout titleContainer,
      @NonNull LinkageHorizontalScrollView titleScrollView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.rvRank = rvRank;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleContainer = titleContainer;
    this.titleScrollView = titleScrollView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteFragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteFragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the root keeps parent-derived
    // layout parameters either way. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.quote_fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteFragmentRankListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it names exactly the
    // missing view.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping the rest. Reaching
    // the end means all seven views were found.
    missingId: {
      id = ResourceIdsTwo.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIdsTwo.rvRank;
      MultiDirectionalRecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ResourceIdsTwo.stateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIdsTwo.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ResourceIdsTwo.titleScrollView;
      LinkageHorizontalScrollView titleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new QuoteFragmentRankListBinding((ConstraintLayout) rootView, line, rvRank, stateView,
          swipeRefreshLayout, titleContainer, titleScrollView, tvName);
    }
    // Turns the numeric ID into its resource name for the error message; for example, it yields
    // the name of tvName when only that lookup failed.
    String missingId = rootView.getResources().getResourceName( id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
