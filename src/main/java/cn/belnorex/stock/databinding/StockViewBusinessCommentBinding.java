/*
 * Binds the business comment views: a state layout, prospect and review texts with their titles,
 * an update time, and two LinearLayout containers. The layout's views are inflated straight into a
 * caller-supplied parent, and that parent then becomes the binding's root. bind looks up each
 * required ID in order and throws a NullPointerException naming the first missing resource. Only
 * when all eight are present does it build the binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockViewBusinessCommentBinding implements ViewBinding {
  /**
   * A plain View with no cast, because the root here is the parent the layout was inflated into,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final TextView tvProspect;

  @NonNull
  public final TextView tvProspectTitle;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final LinearLayout viewComment;

  @NonNull
  public final LinearLayout viewContent;

  private StockViewBusinessCommentBinding(@NonNull View rootView,
      @NonNull FailedLoadingEmptyLayout stateView, @NonNull TextView tvProspect,
      @NonNull TextView tvProspectTitle, @NonNull TextView tvReview,
      @NonNull TextView tvReviewTitle, @NonNull TextView tvUpdateTime,
      @NonNull LinearLayout viewComment, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.tvProspect = tvProspect;
    this.tvProspectTitle = tvProspectTitle;
    this.tvReview = tvReview;
    this.tvReviewTitle = tvReviewTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.viewComment = viewComment;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent because the two-argument inflate adds the layout's views directly into
   * it; there is no variant without a parent.
   */
  @NonNull
  public static StockViewBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent as children.
    inflater.inflate(ResourceIds.stockViewBusinessComment, parent);
    // Binds against the parent, so lookups run over the parent's children, which now include the
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static StockViewBusinessCommentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below; id keeps the ID that was not
    // found.
    missingId: {
      // The ID constant is businessCommentStateView while the field is stateView, so renaming
      // either one does not rename the other.
      id = ViewIds.businessCommentStateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.tvProspect;
      TextView tvProspect = ViewBindings.findChildViewById(rootView, id);
      if (tvProspect == null) {
        break missingId;
      }

      id = ViewIds.tvProspectTitle;
      TextView tvProspectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProspectTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = ViewIds.tvReviewTitle;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.viewComment;
      LinearLayout viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = ViewIds.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new StockViewBusinessCommentBinding(rootView, stateView, tvProspect, tvProspectTitle,
          tvReview, tvReviewTitle, tvUpdateTime, viewComment, viewContent);
    }
    // Resolves the missing ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
