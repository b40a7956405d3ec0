/*
 * Binds the stock broker layout to typed view fields. inflate creates the tree and delegates to
 * bind. bind looks up six children by id and casts the root. The first child missing ends the
 * lookup with a NullPointerException naming it; otherwise a private constructor fills every public
 * field with a non-null view. getRoot returns the ConstraintLayout root, which clBroker also
 * references.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 *
 * @see app.res.ResourceIds#STOCK_FRAGMENT_STOCK_BROKER_LAYOUT
 */
public final class StockFragmentStockBrokerLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if it is absent the error names this view even when others are
   * absent too.
   */
  @NonNull public final CheckBox cbRowView;

  /**
   * The same object as rootView: bind casts the root into it instead of searching by id.
   */
  @NonNull public final ConstraintLayout clBroker;

  @NonNull public final LinearLayout llBrokerGroup;

  /**
   * Typed as CardView; bind assigns the view found under RL_HANDICAP to this type, so any other
   * class under that id throws ClassCastException.
   */
  @NonNull public final CardView rlHandicap;

  @NonNull public final RecyclerView rvBroker;

  @NonNull public final TextView tvBuyBrokerTitle;

  @NonNull public final TextView tvSellBrokerTitle;

  private StockFragmentStockBrokerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRowView, @NonNull ConstraintLayout clBroker,
      @NonNull LinearLayout llBrokerGroup, @NonNull CardView rlHandicap,
      @NonNull RecyclerView rvBroker, @NonNull TextView tvBuyBrokerTitle,
      @NonNull TextView tvSellBrokerTitle) {
    this.rootView = rootView;
    this.cbRowView = cbRowView;
    this.clBroker = clBroker;
    this.llBrokerGroup = llBrokerGroup;
    this.rlHandicap = rlHandicap;
    this.rvBroker = rvBroker;
    this.tvBuyBrokerTitle = tvBuyBrokerTitle;
    this.tvSellBrokerTitle = tvSellBrokerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockBrokerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockBrokerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_STOCK_BROKER_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockBrokerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the labelled block by break keeps the id of the
    // first absent view for the message.
    missingId: {
      id = ViewIds.CB_ROW_VIEW;
      CheckBox cbRowView = ViewBindings.findChildViewById(rootView, id);
      if (cbRowView == null) {
        break missingId;
      }

      // This cast comes after the cbRowView check. A root of the wrong type whose cbRowView is
      // also missing therefore reports the missing view, not a ClassCastException.
      ConstraintLayout clBroker = (ConstraintLayout) rootView;

      id = ViewIds.LL_BROKER_GROUP;
      LinearLayout llBrokerGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerGroup == null) {
        break missingId;
      }

      id = ViewIds.RL_HANDICAP;
      CardView rlHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rlHandicap == null) {
        break missingId;
      }

      id = ViewIds.RV_BROKER;
      RecyclerView rvBroker = ViewBindings.findChildViewById(rootView, id);
      if (rvBroker == null) {
        break missingId;
      }

      id = ViewIds.TV_BUY_BROKER_TITLE;
      TextView tvBuyBrokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBrokerTitle == null) {
        break missingId;
      }

      id = ViewIds.TV_SELL_BROKER_TITLE;
      TextView tvSellBrokerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellBrokerTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through clBroker, as a named field, so the two
      // refer to one view.
      return new StockFragmentStockBrokerLayoutBinding((ConstraintLayout) rootView, cbRowView,
          clBroker, llBrokerGroup, rlHandicap, rvBroker, tvBuyBrokerTitle, tvSellBrokerTitle);
    }
    // Only reached after a break; the resource name of id becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
