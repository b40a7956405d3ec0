/*
 * Holds typed references to the views of the trade_layout_yy_cash_progress_item layout, so callers
 * can fill in text, images and visibility without repeated id lookups. The inflate overloads
 * inflate that layout and pass the root to bind, and bind can also be called directly on a view
 * that is already inflated. bind resolves thirteen required descendants by id and constructs the
 * binding only when every one is found; otherwise it throws, naming the first absent id. The
 * instance keeps only these final references, which stay meaningful for as long as the inflated
 * view tree is in use.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutYyCashProgressItemBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view object that bind received, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvExpectedInterestValue;

  @NonNull
  public final AppCompatTextView actvExpirationSettingValue;

  @NonNull
  public final AppCompatTextView actvExpiryDateValue;

  @NonNull
  public final ImageView ivEMoneyBubbleOperating;

  @NonNull
  public final LinearLayout llYyCashItemContent;

  @NonNull
  public final LinearLayout llYyCashItemTitle;

  /**
   * Typed as the project's RoundTextView, so the layout must declare that class for this id; the
   * generic lookup in bind assigns it without a check, and any other class fails there with
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView rtvOrderDescription;

  @NonNull
  public final TextView tvExpectedInterestName;

  @NonNull
  public final TextView tvExpirationSettingName;

  @NonNull
  public final TextView tvExpiryDateName;

  @NonNull
  public final TextView tvYyCashMoneyValue;

  @NonNull
  public final TextView tvYyCashToBeConfirmed;

  @NonNull
  public final View vDividerLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private TradeLayoutYyCashProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvExpectedInterestValue,
      @NonNull AppCompatTextView actvExpirationSettingValue,
      @NonNull AppCompatTextView actvExpiryDateValue, @NonNull ImageView ivEMoneyBubbleOperating,
      @NonNull LinearLayout llYyCashItemContent, @NonNull LinearLayout llYyCashItemTitle,
      @NonNull RoundTextView rtvOrderDescription, @NonNull TextView tvExpectedInterestName,
      @NonNull TextView tvExpirationSettingName, @NonNull TextView tvExpiryDateName,
      @NonNull TextView tvYyCashMoneyValue, @NonNull TextView tvYyCashToBeConfirmed,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.actvExpectedInterestValue = actvExpectedInterestValue;
    this.actvExpirationSettingValue = actvExpirationSettingValue;
    this.actvExpiryDateValue = actvExpiryDateValue;
    this.ivEMoneyBubbleOperating = ivEMoneyBubbleOperating;
    this.llYyCashItemContent = llYyCashItemContent;
    this.llYyCashItemTitle = llYyCashItemTitle;
    this.rtvOrderDescription = rtvOrderDescription;
    this.tvExpectedInterestName = tvExpectedInterestName;
    this.tvExpirationSettingName = tvExpirationSettingName;
    this.tvExpiryDateName = tvExpiryDateName;
    this.tvYyCashMoneyValue = tvYyCashMoneyValue;
    this.tvYyCashToBeConfirmed = tvYyCashToBeConfirmed;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutYyCashProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are not resolved against any
    // container; use the three-argument form when the view will live inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutYyCashProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards; parent is still
    // supplied so that correct layout params are generated, and bind receives the inflated root
    // rather than the parent, which LayoutInflater would return when attaching.
    View root = inflater.inflate(LayoutIds.trade_layout_yy_cash_progress_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null despite the
      // Nullable annotation, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutYyCashProgressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out to the code after this block with id still holding the id that
    // was not found; a successful run returns from inside the block and never reaches the throw.
    missingId: {
      // id is reassigned before every lookup so that it names the current candidate when a break
      // happens; for example, if llYyCashItemTitle is absent, the first five lookups succeed, the
      // sixth breaks, and the error names that sixth id while later ids are never looked up.
      id = ViewIds.actvExpectedInterestValue;
      AppCompatTextView actvExpectedInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (actvExpectedInterestValue == null) {
        break missingId;
      }

      id = ViewIds.actvExpirationSettingValue;
      AppCompatTextView actvExpirationSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (actvExpirationSettingValue == null) {
        break missingId;
      }

      id = ViewIds.actvExpiryDateValue;
      AppCompatTextView actvExpiryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (actvExpiryDateValue == null) {
        break missingId;
      }

      id = ViewIds.ivEMoneyBubbleOperating;
      ImageView ivEMoneyBubbleOperating = ViewBindings.findChildViewById(rootView, id);
      if (ivEMoneyBubbleOperating == null) {
        break missingId;
      }

      id = ViewIds.llYyCashItemContent;
      LinearLayout llYyCashItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llYyCashItemContent == null) {
        break missingId;
      }

      id = ViewIds.llYyCashItemTitle;
      LinearLayout llYyCashItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (llYyCashItemTitle == null) {
        break missingId;
      }

      id = ViewIds.rtvOrderDescription;
      RoundTextView rtvOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (rtvOrderDescription == null) {
        break missingId;
      }

      id = ViewIds.tvExpectedInterestName;
      TextView tvExpectedInterestName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedInterestName == null) {
        break missingId;
      }

      id = ViewIds.tvExpirationSettingName;
      TextView tvExpirationSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationSettingName == null) {
        break missingId;
      }

      id = ViewIds.tvExpiryDateName;
      TextView tvExpiryDateName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDateName == null) {
        break missingId;
      }

      id = ViewIds.tvYyCashMoneyValue;
      TextView tvYyCashMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYyCashMoneyValue == null) {
        break missingId;
      }

      id = ViewIds.tvYyCashToBeConfirmed;
      TextView tvYyCashToBeConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvYyCashToBeConfirmed == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all thirteen
      // lookups and then fails with ClassCastException.
      return new TradeLayoutYyCashProgressItemBinding((ConstraintLayout) rootView,
          actvExpectedInterestValue, actvExpirationSettingValue, actvExpiryDateValue,
          ivEMoneyBubbleOperating, llYyCashItemContent, llYyCashItemTitle, rtvOrderDescription,
          tvExpectedInterestName, tvExpirationSettingName, tvExpiryDateName, tvYyCashMoneyValue,
          tvYyCashToBeConfirmed, vDividerLine);
    }
    // getResourceName turns the int id into its full package:type/name string for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails at bind time with a named id, rather than
    // leaving a null field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
