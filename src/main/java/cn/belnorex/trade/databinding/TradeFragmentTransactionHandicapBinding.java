/*
 * Binds a LinearLayout-rooted layout holding containers, an ImageView, two FrameLayouts, a
 * ProgressBar and a RecyclerView. Seven of the eight fields are found by id in a fixed order, and
 * the first miss stops bind with an exception naming that id. icHandicap is not searched for: bind
 * takes it from the root, so it and getRoot return the same LinearLayout.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentTransactionHandicapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clHandicapContainer;

  @NonNull
  public final FailedLoadingEmptyLayout flelTransactionHandicap;

  /**
   * The root itself, not a child, so anything applied through this field affects the whole tree.
   */
  @NonNull
  public final LinearLayout icHandicap;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final FrameLayout llExpand;

  @NonNull
  public final FrameLayout llUnfold;

  @NonNull
  public final ProgressBar pbHandicap;

  @NonNull
  public final RecyclerView rvHandicap;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private TradeFragmentTransactionHandicapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clHandicapContainer,
      @NonNull FailedLoadingEmptyLayout flelTransactionHandicap, @NonNull LinearLayout icHandicap,
      @NonNull ImageView ivExpand, @NonNull FrameLayout llExpand, @NonNull FrameLayout llUnfold,
      @NonNull ProgressBar pbHandicap, @NonNull RecyclerView rvHandicap) {
    this.rootView = rootView;
    this.clHandicapContainer = clHandicapContainer;
    this.flelTransactionHandicap = flelTransactionHandicap;
    this.icHandicap = icHandicap;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.llUnfold = llUnfold;
    this.pbHandicap = pbHandicap;
    this.rvHandicap = rvHandicap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentTransactionHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentTransactionHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching happens in the addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tradeFragmentTransactionHandicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentTransactionHandicapBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups stop at the first miss. For example, if clHandicapContainer is found but
    // flelTransactionHandicap is not, id holds ViewIds.flelTransactionHandicap at the break and
    // nothing after it is searched.
    missingId: {
      id = ViewIds.clHandicapContainer;
      LinearLayout clHandicapContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHandicapContainer == null) {
        break missingId;
      }

      id = ViewIds.flelTransactionHandicap;
      FailedLoadingEmptyLayout flelTransactionHandicap = ViewBindings.findChildViewById(rootView, id);
      if (flelTransactionHandicap == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never cause a break. If
      // either earlier lookup fails, bind breaks before reaching here; if both succeed and the
      // root is not a LinearLayout, ClassCastException is thrown here.
      LinearLayout icHandicap = (LinearLayout) rootView;

      id = ViewIds.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = ViewIds.llExpand;
      FrameLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = ViewIds.llUnfold;
      FrameLayout llUnfold = ViewBindings.findChildViewById(rootView, id);
      if (llUnfold == null) {
        break missingId;
      }

      id = ViewIds.pbHandicap;
      ProgressBar pbHandicap = ViewBindings.findChildViewById(rootView, id);
      if (pbHandicap == null) {
        break missingId;
      }

      id = ViewIds.rvHandicap;
      RecyclerView rvHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rvHandicap == null) {
        break missingId;
      }

      // Reached only after all seven searched views were found; the root cast repeats the one used
      // for icHandicap.
      return new TradeFragmentTransactionHandicapBinding((LinearLayout) rootView,
          clHandicapContainer, flelTransactionHandicap, icHandicap, ivExpand, llExpand, llUnfold,
          pbHandicap, rvHandicap);
    }
    // Resolves the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
