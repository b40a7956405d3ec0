/*
 * Wraps the stock handicap fragment layout: a ConstraintLayout root holding a newbie bubble tip, a
 * guideline, two progress bars, a card, a RecyclerView, and buy and sell count, handicap and
 * percent texts. bind checks each required child by ID in declaration order and reuses the root
 * itself as clHandicap. It stops at the first missing child with a NullPointerException naming it.
 * inflate loads the layout, optionally attaches it to a parent, and delegates to bind. The
 * instance only holds references; filling the views is left to callers.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.BubbleTipTextView;

public final class MiddlewareFragmentStockHandicapLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clHandicap.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleTipTextView bttvNewbie;

  /**
   * Assigned from the cast root in bind, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clHandicap;

  /**
   * Looked up by ID like the visible children, and required just as strictly: a missing guideline
   * aborts bind.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Both progress bars are required; each has its own ID and its own null check.
   */
  @NonNull
  public final ProgressBar pbHandicap;

  @NonNull
  public final ProgressBar pbHandicap2;

  @NonNull
  public final CardView rlHandicap;

  /**
   * Found only by ID here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvHandicap;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvBuyHandicap;

  @NonNull
  public final TextView tvBuyPercent;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvSellHandicap;

  @NonNull
  public final TextView tvSellPercent;

  /**
   * Private, so every instance comes from bind with all thirteen children present.
   */
  private MiddlewareFragmentStockHandicapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTipTextView bttvNewbie, @NonNull ConstraintLayout clHandicap,
      @NonNull Guideline guideLine, @NonNull ProgressBar pbHandicap,
      @NonNull ProgressBar pbHandicap2, @NonNull CardView rlHandicap,
      @NonNull RecyclerView rvHandicap, @NonNull TextView tvBuyCount,
      @NonNull TextView tvBuyHandicap, @NonNull TextView tvBuyPercent,
      @NonNull TextView tvSellCount, @NonNull TextView tvSellHandicap,
      @NonNull TextView tvSellPercent) {
    this.rootView = rootView;
    this.bttvNewbie = bttvNewbie;
    this.clHandicap = clHandicap;
    this.guideLine = guideLine;
    this.pbHandicap = pbHandicap;
    this.pbHandicap2 = pbHandicap2;
    this.rlHandicap = rlHandicap;
    this.rvHandicap = rvHandicap;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyHandicap = tvBuyHandicap;
    this.tvBuyPercent = tvBuyPercent;
    this.tvSellCount = tvSellCount;
    this.tvSellHandicap = tvSellHandicap;
    this.tvSellPercent = tvSellPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareFragmentStockHandicapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so when any check breaks, id still names the view that
      // failed.
      id = ResourceIds.bttvNewbie;
      BubbleTipTextView bttvNewbie = ViewBindings.findChildViewById(rootView, id);
      if (bttvNewbie == null) {
        break missingId;
      }

      // The root is cast after bttvNewbie is found. A missing bubble tip is reported before a
      // wrong root type would throw ClassCastException.
      ConstraintLayout clHandicap = (ConstraintLayout) rootView;

      id = ResourceIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ResourceIds.pbHandicap;
      ProgressBar pbHandicap = ViewBindings.findChildViewById(rootView, id);
      if (pbHandicap == null) {
        break missingId;
      }

      id = ResourceIds.pbHandicap2;
      ProgressBar pbHandicap2 = ViewBindings.findChildViewById(rootView, id);
      if (pbHandicap2 == null) {
        break missingId;
      }

      id = ResourceIds.rlHandicap;
      CardView rlHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rlHandicap == null) {
        break missingId;
      }

      id = ResourceIds.rvHandicap;
      RecyclerView rvHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rvHandicap == null) {
        break missingId;
      }

      id = ResourceIds.tvBuyCount;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = ResourceIds.tvBuyHandicap;
      TextView tvBuyHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHandicap == null) {
        break missingId;
      }

      id = ResourceIds.tvBuyPercent;
      TextView tvBuyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPercent == null) {
        break missingId;
      }

      id = ResourceIds.tvSellCount;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = ResourceIds.tvSellHandicap;
      TextView tvSellHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvSellHandicap == null) {
        break missingId;
      }

      // The last lookup. If only this view is missing, all eleven earlier lookups succeed and id
      // still holds ResourceIds.tvSellPercent when the break lands.
      id = ResourceIds.tvSellPercent;
      TextView tvSellPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPercent == null) {
        break missingId;
      }

      // The root goes in twice: as rootView, and again through clHandicap.
      return new MiddlewareFragmentStockHandicapLayoutBinding(
          (ConstraintLayout) rootView, bttvNewbie, clHandicap, guideLine, pbHandicap, pbHandicap2,
          rlHandicap, rvHandicap, tvBuyCount, tvBuyHandicap, tvBuyPercent, tvSellCount,
          tvSellHandicap, tvSellPercent);
    }
    // Reached only via a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareFragmentStockHandicapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareFragmentStockHandicapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for layout params only.
    // Attaching happens below, so bind always gets the layout root.
    View root = inflater.inflate(LayoutIds.middlewareFragmentStockHandicapLayout, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
