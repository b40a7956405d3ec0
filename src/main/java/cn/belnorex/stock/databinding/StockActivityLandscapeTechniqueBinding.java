/*
 * Binds the stock_activity_landscape_technique layout to twenty typed final fields plus the root.
 * inflate builds the tree and passes its root to bind. bind looks up nineteen of those views by id
 * and takes the twentieth, rlActivityMain, directly from the root itself. If any lookup finds
 * nothing, bind throws with the resource name of the first one missing; otherwise it returns a
 * binding where rootView and rlActivityMain are the same object. The class sets no values on any
 * view; it only gathers references.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.graph.view.SuperTechniqueGraphLayout;
import cn.belnorex.stock.widget.LandscapeMarkerView;

import res.R;

public final class StockActivityLandscapeTechniqueBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; it is the same object as the public rlActivityMain
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvCloseItem;

  @NonNull
  public final AppCompatTextView actvDealItem;

  @NonNull
  public final AppCompatTextView actvDealLiangItem;

  @NonNull
  public final AppCompatTextView actvHighestItem;

  @NonNull
  public final AppCompatTextView actvLowestItem;

  @NonNull
  public final AppCompatTextView actvOpenItem;

  @NonNull
  public final LandscapeMarkerView graphMarkerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not found by id: bind fills it from the root view itself, so it can never be missing, and it
   * always equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlActivityMain;

  @NonNull
  public final RelativeLayout rlTitlePanel;

  @NonNull
  public final SuperTechniqueGraphLayout superTechniqueGraph;

  @NonNull
  public final TextView tvChangeRatio;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvMoneyType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Private, so only bind builds instances, and only after each looked-up view passed its null
   * check; rootView and rlActivityMain arrive as the same object.
   */
  private StockActivityLandscapeTechniqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvCloseItem, @NonNull AppCompatTextView actvDealItem,
      @NonNull AppCompatTextView actvDealLiangItem, @NonNull AppCompatTextView actvHighestItem,
      @NonNull AppCompatTextView actvLowestItem, @NonNull AppCompatTextView actvOpenItem,
      @NonNull LandscapeMarkerView graphMarkerView, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull ConstraintLayout rlActivityMain,
      @NonNull RelativeLayout rlTitlePanel,
      @NonNull SuperTechniqueGraphLayout superTechniqueGraph, @NonNull TextView tvChangeRatio,
      @NonNull TextView tvChangeValue, @NonNull TextView tvMoneyType, @NonNull TextView tvPrice,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.actvCloseItem = actvCloseItem;
    this.actvDealItem = actvDealItem;
    this.actvDealLiangItem = actvDealLiangItem;
    this.actvHighestItem = actvHighestItem;
    this.actvLowestItem = actvLowestItem;
    this.actvOpenItem = actvOpenItem;
    this.graphMarkerView = graphMarkerView;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.rlActivityMain = rlActivityMain;
    this.rlTitlePanel = rlTitlePanel;
    this.superTechniqueGraph = superTechniqueGraph;
    this.tvChangeRatio = tvChangeRatio;
    this.tvChangeValue = tvChangeValue;
    this.tvMoneyType = tvMoneyType;
    this.tvPrice = tvPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  /**
   * Returns the object bind received as its root, which rlActivityMain also holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the new root stands alone until the caller adds
   * it somewhere.
   */
  @NonNull
  public static StockActivityLandscapeTechniqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityLandscapeTechniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; with true it would return
    // parent, and both the lookups and the ConstraintLayout casts would then act on parent.
    View root = inflater.inflate(R.layout.stock_activity_landscape_technique, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityLandscapeTechniqueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The order here fixes which id the error reports; with both iv_share and tv_price absent, the
    // break at iv_share happens first, so the message names iv_share.
    missingId: {
      id = R.id.actv_close_item;
      // findChildViewById looks only among the descendants of rootView and returns null when none
      // has the id; a match of a different class fails with ClassCastException at this assignment.
      AppCompatTextView actvCloseItem = ViewBindings.findChildViewById(rootView, id);
      if (actvCloseItem == null) {
        break missingId;
      }

      id = R.id.actv_deal_item;
      AppCompatTextView actvDealItem = ViewBindings.findChildViewById(rootView, id);
      if (actvDealItem == null) {
        break missingId;
      }

      id = R.id.actv_deal_liang_item;
      AppCompatTextView actvDealLiangItem = ViewBindings.findChildViewById(rootView, id);
      if (actvDealLiangItem == null) {
        break missingId;
      }

      id = R.id.actv_highest_item;
      AppCompatTextView actvHighestItem = ViewBindings.findChildViewById(rootView, id);
      if (actvHighestItem == null) {
        break missingId;
      }

      id = R.id.actv_lowest_item;
      AppCompatTextView actvLowestItem = ViewBindings.findChildViewById(rootView, id);
      if (actvLowestItem == null) {
        break missingId;
      }

      id = R.id.actv_open_item;
      AppCompatTextView actvOpenItem = ViewBindings.findChildViewById(rootView, id);
      if (actvOpenItem == null) {
        break missingId;
      }

      id = R.id.graph_marker_view;
      // LandscapeMarkerView is a project view class; the lookup only requires a descendant with
      // this id that is an instance of it.
      LandscapeMarkerView graphMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (graphMarkerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root itself fills this slot, so there is no lookup and no null check;
      // findChildViewById would not return the root anyway, since it searches only descendants.
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any later
      // lookup runs.
      ConstraintLayout rlActivityMain = (ConstraintLayout) rootView;

      id = R.id.rl_title_panel;
      RelativeLayout rlTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlePanel == null) {
        break missingId;
      }

      id = R.id.super_technique_graph;
      // Like graphMarkerView, this is bound by id and class only; the binding does not configure
      // the graph.
      SuperTechniqueGraphLayout superTechniqueGraph = ViewBindings.findChildViewById(rootView, id);
      if (superTechniqueGraph == null) {
        break missingId;
      }

      id = R.id.tv_change_ratio;
      TextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = R.id.tv_change_value;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_money_type;
      TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any descendant with this id is accepted whatever its class.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; rootView is cast again here and passed
      // alongside rlActivityMain, which holds the same object.
      return new StockActivityLandscapeTechniqueBinding((ConstraintLayout) rootView, actvCloseItem,
          actvDealItem, actvDealLiangItem, actvHighestItem, actvLowestItem, actvOpenItem,
          graphMarkerView, ivClose, ivShare, rlActivityMain, rlTitlePanel, superTechniqueGraph,
          tvChangeRatio, tvChangeValue, tvMoneyType, tvPrice, tvStockCode, tvStockName, tvTime,
          vLine);
    }
    // Only a break reaches this line, so id holds the first view not found; getResourceName gives
    // its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
