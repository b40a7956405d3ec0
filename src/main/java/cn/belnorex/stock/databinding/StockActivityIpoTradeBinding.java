/*
 * Binds the stock_activity_ipo_trade layout, a screen built around a toolbar, a RecyclerView and
 * fee and total rows, to sixteen typed final fields plus the root. Control runs from either
 * inflate overload into bind, which resolves each child by id in a fixed order. bind either
 * returns a binding whose fields are all non-null or throws NullPointerException carrying the
 * resource name of the first missing view. The binding only holds references; it sets no text,
 * adapter or listener on any of them.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import res.R;

public final class StockActivityIpoTradeBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it only through getRoot, which returns this exact
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctIpoApplySubscription;

  @NonNull
  public final FailedLoadingEmptyLayout flelIpoApplySubscription;

  @NonNull
  public final LinearLayout llApplySubscription;

  @NonNull
  public final LinearLayout llApplySubscriptionTips;

  @NonNull
  public final LinearLayout llChargeFee;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final RadioButton rbChevronIcon;

  @NonNull
  public final RecyclerView rvIpoTrade;

  @NonNull
  public final TextView tvApplySubscription;

  @NonNull
  public final AppCompatTextView tvApplySubscriptionTips;

  @NonNull
  public final TextView tvApplySubscriptionTipsAction;

  @NonNull
  public final AppCompatTextView tvChargeFee;

  @NonNull
  public final TextView tvStateTip;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final View viewDividingLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Only bind calls this, after every argument has passed a null check, which is what backs the
   * NonNull markers on the public fields.
   */
  private StockActivityIpoTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctIpoApplySubscription,
      @NonNull FailedLoadingEmptyLayout flelIpoApplySubscription,
      @NonNull LinearLayout llApplySubscription, @NonNull LinearLayout llApplySubscriptionTips,
      @NonNull LinearLayout llChargeFee, @NonNull LinearLayout llTotalAmount,
      @NonNull RadioButton rbChevronIcon, @NonNull RecyclerView rvIpoTrade,
      @NonNull TextView tvApplySubscription, @NonNull AppCompatTextView tvApplySubscriptionTips,
      @NonNull TextView tvApplySubscriptionTipsAction, @NonNull AppCompatTextView tvChargeFee,
      @NonNull TextView tvStateTip, @NonNull AppCompatTextView tvTotalAmount,
      @NonNull View viewDividingLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctIpoApplySubscription = ctIpoApplySubscription;
    this.flelIpoApplySubscription = flelIpoApplySubscription;
    this.llApplySubscription = llApplySubscription;
    this.llApplySubscriptionTips = llApplySubscriptionTips;
    this.llChargeFee = llChargeFee;
    this.llTotalAmount = llTotalAmount;
    this.rbChevronIcon = rbChevronIcon;
    this.rvIpoTrade = rvIpoTrade;
    this.tvApplySubscription = tvApplySubscription;
    this.tvApplySubscriptionTips = tvApplySubscriptionTips;
    this.tvApplySubscriptionTipsAction = tvApplySubscriptionTipsAction;
    this.tvChargeFee = tvChargeFee;
    this.tvStateTip = tvStateTip;
    this.tvTotalAmount = tvTotalAmount;
    this.viewDividingLine = viewDividingLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Gives back the ConstraintLayout that was handed to bind; for an inflated binding this is the
   * layout's own top view, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching; the returned root
   * has no parent yet.
   */
  @NonNull
  public static StockActivityIpoTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityIpoTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root rather than
    // parent, which bind needs as the tree to search.
    View root = inflater.inflate(R.layout.stock_activity_ipo_trade, parent, false);
    // Attaching is done separately after inflation; a true flag with a null parent throws on this
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityIpoTradeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the view that
    // failed; with both rv_ipo_trade and tv_state_tip missing, the message names rv_ipo_trade, the
    // earlier of the two.
    missingId: {
      id = R.id.ct_ipo_apply_subscription;
      // Searches only below rootView; null here means no descendant carries this id, and a
      // descendant of another class would fail the assignment with ClassCastException.
      CustomToolbar ctIpoApplySubscription = ViewBindings.findChildViewById(rootView, id);
      if (ctIpoApplySubscription == null) {
        break missingId;
      }

      id = R.id.flel_ipo_apply_subscription;
      // The lookup checks only that a view with this id exists and has this class; nothing about
      // its state is checked.
      FailedLoadingEmptyLayout flelIpoApplySubscription = ViewBindings.findChildViewById(rootView, id);
      if (flelIpoApplySubscription == null) {
        break missingId;
      }

      id = R.id.ll_apply_subscription;
      LinearLayout llApplySubscription = ViewBindings.findChildViewById(rootView, id);
      if (llApplySubscription == null) {
        break missingId;
      }

      id = R.id.ll_apply_subscription_tips;
      LinearLayout llApplySubscriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (llApplySubscriptionTips == null) {
        break missingId;
      }

      id = R.id.ll_charge_fee;
      LinearLayout llChargeFee = ViewBindings.findChildViewById(rootView, id);
      if (llChargeFee == null) {
        break missingId;
      }

      id = R.id.ll_total_amount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.rb_chevron_icon;
      RadioButton rbChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbChevronIcon == null) {
        break missingId;
      }

      id = R.id.rv_ipo_trade;
      // The RecyclerView is bound as found, with no adapter or layout manager set here; the caller
      // supplies both.
      RecyclerView rvIpoTrade = ViewBindings.findChildViewById(rootView, id);
      if (rvIpoTrade == null) {
        break missingId;
      }

      id = R.id.tv_apply_subscription;
      TextView tvApplySubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubscription == null) {
        break missingId;
      }

      id = R.id.tv_apply_subscription_tips;
      AppCompatTextView tvApplySubscriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubscriptionTips == null) {
        break missingId;
      }

      id = R.id.tv_apply_subscription_tips_action;
      TextView tvApplySubscriptionTipsAction = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySubscriptionTipsAction == null) {
        break missingId;
      }

      id = R.id.tv_charge_fee;
      AppCompatTextView tvChargeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeFee == null) {
        break missingId;
      }

      id = R.id.tv_state_tip;
      TextView tvStateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTip == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_dividing_line;
      // Typed as plain View, so a descendant of any view class with this id satisfies the lookup.
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      id = R.id.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new StockActivityIpoTradeBinding((ConstraintLayout) rootView, ctIpoApplySubscription,
          flelIpoApplySubscription, llApplySubscription, llApplySubscriptionTips, llChargeFee,
          llTotalAmount, rbChevronIcon, rvIpoTrade, tvApplySubscription, tvApplySubscriptionTips,
          tvApplySubscriptionTipsAction, tvChargeFee, tvStateTip, tvTotalAmount, viewDividingLine,
          virtualStatusBar);
    }
    // Only a break gets here, so id is never left unset; getResourceName turns the number into a
    // package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
