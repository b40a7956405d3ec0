/*
 * Binds the crypto handicap layout to typed fields: a depth map view, a guideline, a divider, two
 * progress bars, a card holding a RecyclerView, and several text views for the buy and sell sides.
 * The inflate overloads build the tree and pass the root to bind. bind treats the root
 * ConstraintLayout itself as clHandicap, then checks thirteen children in a fixed order. An
 * instance is built only if all of them resolve; otherwise bind throws an exception naming the
 * first absent id.
 */
package cn.belnorex.va.databinding;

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
import resources.ViewIds;

import cn.belnorex.va.detail.graph.view.VADepthMapView;

public final class VaFragmentCryptoHandicapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clHandicap;

  @NonNull
  public final VADepthMapView depthMapView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView numSelect;

  @NonNull
  public final ProgressBar pbAsk;

  @NonNull
  public final ProgressBar pbBid;

  @NonNull
  public final CardView rlHandicap;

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

  private VaFragmentCryptoHandicapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHandicap, @NonNull VADepthMapView depthMapView,
      @NonNull View divider, @NonNull Guideline guideLine, @NonNull TextView numSelect,
      @NonNull ProgressBar pbAsk, @NonNull ProgressBar pbBid, @NonNull CardView rlHandicap,
      @NonNull RecyclerView rvHandicap, @NonNull TextView tvBuyCount,
      @NonNull TextView tvBuyHandicap, @NonNull TextView tvBuyPercent,
      @NonNull TextView tvSellCount, @NonNull TextView tvSellHandicap,
      @NonNull TextView tvSellPercent) {
    this.rootView = rootView;
    this.clHandicap = clHandicap;
    this.depthMapView = depthMapView;
    this.divider = divider;
    this.guideLine = guideLine;
    this.numSelect = numSelect;
    this.pbAsk = pbAsk;
    this.pbBid = pbBid;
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
  public static VaFragmentCryptoHandicapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaFragmentCryptoHandicapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.fragmentCryptoHandicap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaFragmentCryptoHandicapBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is looked up; it needs no null check because it is the
      // root itself.
      ConstraintLayout clHandicap = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: with depthMapView and tvSellPercent both
      // absent, the error names depthMapView.
      id = ViewIds.depthMapView;
      VADepthMapView depthMapView = ViewBindings.findChildViewById(rootView, id);
      if (depthMapView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.guideLine;
      // A Guideline is still a child view in the hierarchy, so it can be found like the others.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.numSelect;
      TextView numSelect = ViewBindings.findChildViewById(rootView, id);
      if (numSelect == null) {
        break missingId;
      }

      id = ViewIds.pbAsk;
      ProgressBar pbAsk = ViewBindings.findChildViewById(rootView, id);
      if (pbAsk == null) {
        break missingId;
      }

      id = ViewIds.pbBid;
      ProgressBar pbBid = ViewBindings.findChildViewById(rootView, id);
      if (pbBid == null) {
        break missingId;
      }

      id = ViewIds.rlHandicap;
      CardView rlHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rlHandicap == null) {
        break missingId;
      }

      id = ViewIds.rvHandicap;
      // rvHandicap is looked up from the root like every other view here, not from inside the
      // card, so its position in the tree does not matter as long as it is a descendant.
      RecyclerView rvHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rvHandicap == null) {
        break missingId;
      }

      id = ViewIds.tvBuyCount;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = ViewIds.tvBuyHandicap;
      TextView tvBuyHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHandicap == null) {
        break missingId;
      }

      id = ViewIds.tvBuyPercent;
      TextView tvBuyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPercent == null) {
        break missingId;
      }

      id = ViewIds.tvSellCount;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = ViewIds.tvSellHandicap;
      TextView tvSellHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvSellHandicap == null) {
        break missingId;
      }

      id = ViewIds.tvSellPercent;
      TextView tvSellPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPercent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same instance as
      // clHandicap.
      return new VaFragmentCryptoHandicapBinding((ConstraintLayout) rootView, clHandicap,
          depthMapView, divider, guideLine, numSelect, pbAsk, pbBid, rlHandicap, rvHandicap,
          tvBuyCount, tvBuyHandicap, tvBuyPercent, tvSellCount, tvSellHandicap, tvSellPercent);
    }
    // Reached only through a break; id then holds the view that was missing, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
