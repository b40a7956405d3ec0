/*
 * Gives typed access to the seven views of a ConstraintLayout-rooted margin overview layout. The
 * inflate overloads build the tree from its layout resource, add it to a parent only on request,
 * and pass the root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after all of them are found, so every instance holds non-null references. If a
 * child is missing, bind throws instead of returning a partial binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutMarginOverviewBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvExceptedMultiplesTitle;

  @NonNull
  public final TextView tvNetProceeds;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvTimesTitle;

  @NonNull
  public final TextView tvTimesValue;

  @NonNull
  public final View vVerticalLine;

  private StockLayoutMarginOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull TextView tvExceptedMultiplesTitle,
      @NonNull TextView tvNetProceeds, @NonNull TextView tvOverviewTitle,
      @NonNull TextView tvTimesTitle, @NonNull TextView tvTimesValue,
      @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvExceptedMultiplesTitle = tvExceptedMultiplesTitle;
    this.tvNetProceeds = tvNetProceeds;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvTimesTitle = tvTimesTitle;
    this.tvTimesValue = tvTimesValue;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutMarginOverviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed. Because the lookups run in order, only the first missing view is
    // reported. For example, if tvNetProceeds is absent, the first two lookups succeed, id stays
    // at ViewIds.tvNetProceedsId, and the message names that resource.
    int id;
    missingId: {
      id = ViewIds.guideLineId;
      // findChildViewById searches below the root and returns null when no view has this ID. That
      // null is the only failure the following check handles.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.tvExceptedMultiplesTitleId;
      TextView tvExceptedMultiplesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptedMultiplesTitle == null) {
        break missingId;
      }

      id = ViewIds.tvNetProceedsId;
      TextView tvNetProceeds = ViewBindings.findChildViewById(rootView, id);
      if (tvNetProceeds == null) {
        break missingId;
      }

      id = ViewIds.tvOverviewTitleId;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTimesTitleId;
      TextView tvTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTimesValueId;
      TextView tvTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesValue == null) {
        break missingId;
      }

      id = ViewIds.vVerticalLineId;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, even when every child was found.
      return new StockLayoutMarginOverviewBinding((ConstraintLayout) rootView, guideLine,
          tvExceptedMultiplesTitle, tvNetProceeds, tvOverviewTitle, tvTimesTitle, tvTimesValue,
          vVerticalLine);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockLayoutMarginOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutMarginOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // it without adding the view. Adding happens below only when asked, and asking with a null
    // parent fails at addView.
    View root = inflater.inflate(ResourceIds.stockLayoutMarginOverviewId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
