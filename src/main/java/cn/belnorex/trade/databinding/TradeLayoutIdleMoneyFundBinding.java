/*
 * Holds typed references to the views of the trade_layout_idle_money_fund layout so callers need
 * no ID lookups of their own. An instance comes only from inflate or bind. inflate builds the view
 * tree and passes its root to bind. bind finds each child by ID, checks that none is missing, and
 * hands all of them to the private constructor. The fields are final and all point into that one
 * tree, whose root getRoot returns. A missing child stops binding with a NullPointerException that
 * names its ID.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutIdleMoneyFundBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so this is the same
   * object passed to bind or produced by inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One purchase view for each numbered fund entry. Within this class, the suffix 1 to 3 is all
   * that ties a view to its llFundItem container and its per-fund texts. Adding a fourth entry
   * would need a new field in every group, a new constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final YYAutoScaleTextView btnPurchase1;

  @NonNull
  public final YYAutoScaleTextView btnPurchase2;

  @NonNull
  public final YYAutoScaleTextView btnPurchase3;

  @NonNull
  public final ImageView ivSeeMore;

  /**
   * Containers for the three fund entries. bind requires all three to exist, even when a caller
   * shows fewer.
   */
  @NonNull
  public final LinearLayout llFundItem1;

  @NonNull
  public final LinearLayout llFundItem2;

  @NonNull
  public final LinearLayout llFundItem3;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * Per-fund texts come in seven groups of three (asset class, currency, description, name, size,
   * minimum investment, one-year return), 21 fields in all.
   */
  @NonNull
  public final TextView tvAssetClass1;

  @NonNull
  public final TextView tvAssetClass2;

  @NonNull
  public final TextView tvAssetClass3;

  @NonNull
  public final TextView tvCurrency1;

  @NonNull
  public final TextView tvCurrency2;

  @NonNull
  public final TextView tvCurrency3;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvFundName1;

  @NonNull
  public final TextView tvFundName2;

  @NonNull
  public final TextView tvFundName3;

  @NonNull
  public final TextView tvFundSize1;

  @NonNull
  public final TextView tvFundSize2;

  @NonNull
  public final TextView tvFundSize3;

  @NonNull
  public final TextView tvMinInvest1;

  @NonNull
  public final TextView tvMinInvest2;

  @NonNull
  public final TextView tvMinInvest3;

  @NonNull
  public final TextView tvOneYearReturn1;

  @NonNull
  public final TextView tvOneYearReturn2;

  @NonNull
  public final TextView tvOneYearReturn3;

  /**
   * The two section header texts, one pair for the whole layout rather than one per fund.
   */
  @NonNull
  public final TextView tvSectionSubTitle;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Only bind calls this, passing 32 views by position. 23 of the parameters are TextView, so
   * swapping two of them still compiles and silently swaps fields. Keep this parameter order and
   * the argument order in bind in step.
   */
  private TradeLayoutIdleMoneyFundBinding(@NonNull LinearLayout rootView,
      @NonNull YYAutoScaleTextView btnPurchase1, @NonNull YYAutoScaleTextView btnPurchase2,
      @NonNull YYAutoScaleTextView btnPurchase3, @NonNull ImageView ivSeeMore,
      @NonNull LinearLayout llFundItem1, @NonNull LinearLayout llFundItem2,
      @NonNull LinearLayout llFundItem3, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tvAssetClass1, @NonNull TextView tvAssetClass2,
      @NonNull TextView tvAssetClass3, @NonNull TextView tvCurrency1, @NonNull TextView tvCurrency2,
      @NonNull TextView tvCurrency3, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvFundName1, @NonNull TextView tvFundName2,
      @NonNull TextView tvFundName3, @NonNull TextView tvFundSize1, @NonNull TextView tvFundSize2,
      @NonNull TextView tvFundSize3, @NonNull TextView tvMinInvest1, @NonNull TextView tvMinInvest2,
      @NonNull TextView tvMinInvest3, @NonNull TextView tvOneYearReturn1,
      @NonNull TextView tvOneYearReturn2, @NonNull TextView tvOneYearReturn3,
      @NonNull TextView tvSectionSubTitle, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnPurchase1 = btnPurchase1;
    this.btnPurchase2 = btnPurchase2;
    this.btnPurchase3 = btnPurchase3;
    this.ivSeeMore = ivSeeMore;
    this.llFundItem1 = llFundItem1;
    this.llFundItem2 = llFundItem2;
    this.llFundItem3 = llFundItem3;
    this.rlTitleContainer = rlTitleContainer;
    this.tvAssetClass1 = tvAssetClass1;
    this.tvAssetClass2 = tvAssetClass2;
    this.tvAssetClass3 = tvAssetClass3;
    this.tvCurrency1 = tvCurrency1;
    this.tvCurrency2 = tvCurrency2;
    this.tvCurrency3 = tvCurrency3;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvFundName1 = tvFundName1;
    this.tvFundName2 = tvFundName2;
    this.tvFundName3 = tvFundName3;
    this.tvFundSize1 = tvFundSize1;
    this.tvFundSize2 = tvFundSize2;
    this.tvFundSize3 = tvFundSize3;
    this.tvMinInvest1 = tvMinInvest1;
    this.tvMinInvest2 = tvMinInvest2;
    this.tvMinInvest3 = tvMinInvest3;
    this.tvOneYearReturn1 = tvOneYearReturn1;
    this.tvOneYearReturn2 = tvOneYearReturn2;
    this.tvOneYearReturn3 = tvOneYearReturn3;
    this.tvSectionSubTitle = tvSectionSubTitle;
    this.tvSectionTitle = tvSectionTitle;
  }

  /**
   * Every call returns the same root. The covariant return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere. With a null parent, LayoutInflater builds no
   * layout params for the root, so the caller must supply them when adding the root somewhere.
   */
  @NonNull
  public static TradeLayoutIdleMoneyFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutIdleMoneyFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. Passing parent still lets the
    // inflater build layout params that suit the parent's type.
    View root = inflater.inflate(LayoutIds.trade_layout_idle_money_fund, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added after inflation, at
    // the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up all 31 child views by ID in a fixed order and returns a binding only when every one
   * is found. rootView may come from elsewhere, as long as it is a LinearLayout that contains
   * every ID.
   */
  @NonNull
  public static TradeLayoutIdleMoneyFundBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on an early exit it still holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and falls through to the
    // throw. Only the first missing ID in lookup order is reported, even if later ones are also
    // absent.
    missingId: {
      id = ViewIds.btnPurchase1;
      // findChildViewById searches below rootView, not rootView itself. Its result is assigned to
      // the declared type unchecked, so an ID on a view of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      YYAutoScaleTextView btnPurchase1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase1 == null) {
        break missingId;
      }

      id = ViewIds.btnPurchase2;
      YYAutoScaleTextView btnPurchase2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase2 == null) {
        break missingId;
      }

      id = ViewIds.btnPurchase3;
      YYAutoScaleTextView btnPurchase3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase3 == null) {
        break missingId;
      }

      id = ViewIds.ivSeeMore;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = ViewIds.llFundItem1;
      LinearLayout llFundItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llFundItem1 == null) {
        break missingId;
      }

      id = ViewIds.llFundItem2;
      LinearLayout llFundItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llFundItem2 == null) {
        break missingId;
      }

      id = ViewIds.llFundItem3;
      LinearLayout llFundItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llFundItem3 == null) {
        break missingId;
      }

      id = ViewIds.rlTitleContainer;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      // Example: if tvAssetClass1 is absent but the eight earlier views are present, the break
      // leaves id at ViewIds.tvAssetClass1 and those eight references are dropped.
      id = ViewIds.tvAssetClass1;
      TextView tvAssetClass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass1 == null) {
        break missingId;
      }

      id = ViewIds.tvAssetClass2;
      TextView tvAssetClass2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass2 == null) {
        break missingId;
      }

      id = ViewIds.tvAssetClass3;
      TextView tvAssetClass3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass3 == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency1;
      TextView tvCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency1 == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency2;
      TextView tvCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency2 == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency3;
      TextView tvCurrency3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency3 == null) {
        break missingId;
      }

      id = ViewIds.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = ViewIds.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = ViewIds.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = ViewIds.tvFundName1;
      TextView tvFundName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName1 == null) {
        break missingId;
      }

      id = ViewIds.tvFundName2;
      TextView tvFundName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName2 == null) {
        break missingId;
      }

      id = ViewIds.tvFundName3;
      TextView tvFundName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName3 == null) {
        break missingId;
      }

      id = ViewIds.tvFundSize1;
      TextView tvFundSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSize1 == null) {
        break missingId;
      }

      id = ViewIds.tvFundSize2;
      TextView tvFundSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSize2 == null) {
        break missingId;
      }

      id = ViewIds.tvFundSize3;
      TextView tvFundSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSize3 == null) {
        break missingId;
      }

      id = ViewIds.tvMinInvest1;
      TextView tvMinInvest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvest1 == null) {
        break missingId;
      }

      id = ViewIds.tvMinInvest2;
      TextView tvMinInvest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvest2 == null) {
        break missingId;
      }

      id = ViewIds.tvMinInvest3;
      TextView tvMinInvest3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinInvest3 == null) {
        break missingId;
      }

      id = ViewIds.tvOneYearReturn1;
      TextView tvOneYearReturn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn1 == null) {
        break missingId;
      }

      id = ViewIds.tvOneYearReturn2;
      TextView tvOneYearReturn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn2 == null) {
        break missingId;
      }

      id = ViewIds.tvOneYearReturn3;
      TextView tvOneYearReturn3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn3 == null) {
        break missingId;
      }

      id = ViewIds.tvSectionSubTitle;
      TextView tvSectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionSubTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 31 views were found.
      id = ViewIds.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root of another type that still holds
      // all the IDs therefore fails here with ClassCastException.
      return new TradeLayoutIdleMoneyFundBinding((LinearLayout) rootView, btnPurchase1,
          btnPurchase2, btnPurchase3, ivSeeMore, llFundItem1, llFundItem2, llFundItem3,
          rlTitleContainer, tvAssetClass1, tvAssetClass2, tvAssetClass3, tvCurrency1, tvCurrency2,
          tvCurrency3, tvDesc1, tvDesc2, tvDesc3, tvFundName1, tvFundName2, tvFundName3,
          tvFundSize1, tvFundSize2, tvFundSize3, tvMinInvest1, tvMinInvest2, tvMinInvest3,
          tvOneYearReturn1, tvOneYearReturn2, tvOneYearReturn3, tvSectionSubTitle,
          tvSectionTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
