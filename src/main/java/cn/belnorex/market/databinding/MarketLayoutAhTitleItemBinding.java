/*
 * Holds typed references to the views of the layout LayoutIds2.layoutAhTitleItem, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up twelve views
 * by their ViewIds entries and uses the root itself as rlQueryMore, then hands all of them to the
 * private constructor. A binding therefore exists only when every required view was found, and its
 * final fields are set once and never change.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot.
 */
public final class MarketLayoutAhTitleItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; rlQueryMore refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final ConstraintLayout ahLayout;

  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView ivDelayIcon;

  @NonNull
  public final ImageView ivHDelayIcon;

  @NonNull
  public final LinearLayout llAStock;

  @NonNull
  public final LinearLayout llHStock;

  @NonNull
  public final LinearLayout llPremiumAh;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rlQueryMore;

  @NonNull
  public final TextView tvAStock;

  @NonNull
  public final TextView tvHStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremiumAh;

  private MarketLayoutAhTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull ConstraintLayout ahLayout, @NonNull View itemLine, @NonNull ImageView ivDelayIcon,
      @NonNull ImageView ivHDelayIcon, @NonNull LinearLayout llAStock,
      @NonNull LinearLayout llHStock, @NonNull LinearLayout llPremiumAh,
      @NonNull LinearLayout rlQueryMore, @NonNull TextView tvAStock, @NonNull TextView tvHStock,
      @NonNull TextView tvName, @NonNull TextView tvPremiumAh) {
    this.rootView = rootView;
    this.about = about;
    this.ahLayout = ahLayout;
    this.itemLine = itemLine;
    this.ivDelayIcon = ivDelayIcon;
    this.ivHDelayIcon = ivHDelayIcon;
    this.llAStock = llAStock;
    this.llHStock = llHStock;
    this.llPremiumAh = llPremiumAh;
    this.rlQueryMore = rlQueryMore;
    this.tvAStock = tvAStock;
    this.tvHStock = tvHStock;
    this.tvName = tvName;
    this.tvPremiumAh = tvPremiumAh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach, so the root gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static MarketLayoutAhTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutAhTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attaching is left
    // to the next step; with attachToParent true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(LayoutIds2.layoutAhTitleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order written below, and the first one not found ends the search. For
   * example, if about and ahLayout are present but itemLine is absent, id still holds
   * ViewIds.itemLine when the block is left, and the message names that resource.
   */
  @NonNull
  public static MarketLayoutAhTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, it names the view that failed and
      // not the one checked before it.
      id = ViewIds.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = ViewIds.ahLayout;
      ConstraintLayout ahLayout = ViewBindings.findChildViewById(rootView, id);
      if (ahLayout == null) {
        break missingId;
      }

      id = ViewIds.itemLine;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = ViewIds.ivDelayIcon;
      ImageView ivDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayIcon == null) {
        break missingId;
      }

      id = ViewIds.ivHDelayIcon;
      ImageView ivHDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHDelayIcon == null) {
        break missingId;
      }

      id = ViewIds.llAStock;
      LinearLayout llAStock = ViewBindings.findChildViewById(rootView, id);
      if (llAStock == null) {
        break missingId;
      }

      id = ViewIds.llHStock;
      LinearLayout llHStock = ViewBindings.findChildViewById(rootView, id);
      if (llHStock == null) {
        break missingId;
      }

      id = ViewIds.llPremiumAh;
      LinearLayout llPremiumAh = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumAh == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no missing-id check for
      // rlQueryMore; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlQueryMore = (LinearLayout) rootView;

      id = ViewIds.tvAStock;
      TextView tvAStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAStock == null) {
        break missingId;
      }

      id = ViewIds.tvHStock;
      TextView tvHStock = ViewBindings.findChildViewById(rootView, id);
      if (tvHStock == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumAh;
      TextView tvPremiumAh = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAh == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new MarketLayoutAhTitleItemBinding((LinearLayout) rootView, about, ahLayout, itemLine,
          ivDelayIcon, ivHDelayIcon, llAStock, llHStock, llPremiumAh, rlQueryMore, tvAStock,
          tvHStock, tvName, tvPremiumAh);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message that
    // the NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
