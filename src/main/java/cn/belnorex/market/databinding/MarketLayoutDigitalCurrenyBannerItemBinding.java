/*
 * Binds one banner item layout: a LinearLayout root with a RoundImageView, a title, a subtitle and
 * a spacer view. Both inflate overloads create the tree and delegate to bind. bind checks the four
 * ids one after another and builds the binding only when every one resolves, so the public fields
 * are non-null after construction.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrenyBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundImageView, so the view under banner_item_image must be of that type for bind
   * to succeed.
   */
  @NonNull
  public final RoundImageView bannerItemImage;

  @NonNull
  public final TextView bannerItemSubtitle;

  @NonNull
  public final TextView bannerItemTitle;

  /**
   * Looked up under ViewIds.space and kept as a plain View, so any view class there satisfies
   * bind.
   */
  @NonNull
  public final View space;

  private MarketLayoutDigitalCurrenyBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView bannerItemImage, @NonNull TextView bannerItemSubtitle,
      @NonNull TextView bannerItemTitle, @NonNull View space) {
    this.rootView = rootView;
    this.bannerItemImage = bannerItemImage;
    this.bannerItemSubtitle = bannerItemSubtitle;
    this.bannerItemTitle = bannerItemTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrenyBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrenyBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which bind needs; attaching happens afterwards through addView when requested.
    View root = inflater.inflate(LayoutIds2.market_layout_digital_curreny_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutDigitalCurrenyBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is image, subtitle, title, space. If the subtitle is absent, the break leaves
    // id at ViewIds.banner_item_subtitle and the title and space are not searched.
    missingId: {
      id = ViewIds.banner_item_image;
      RoundImageView bannerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImage == null) {
        break missingId;
      }

      id = ViewIds.banner_item_subtitle;
      TextView bannerItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemSubtitle == null) {
        break missingId;
      }

      id = ViewIds.banner_item_title;
      TextView bannerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemTitle == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new MarketLayoutDigitalCurrenyBannerItemBinding((LinearLayout) rootView,
          bannerItemImage, bannerItemSubtitle, bannerItemTitle, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
