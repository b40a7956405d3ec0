/*
 * Binds the open account publicize layout, whose root is a NestedScrollView, to ten children: a
 * BannerView, a YYAutoScaleTextView, a LottieAnimationView, a LinearLayout, five
 * AppCompatTextViews and one plain TextView. Both inflate overloads end in bind, which looks up
 * every id in a fixed order and builds the binding only when all ten are found. Otherwise it
 * throws, naming the first missing id. findChildViewById returns a generic type assigned without a
 * check, so a field type that does not match the view class in the layout surfaces as
 * ClassCastException during bind.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.BannerView;
import cn.belnorex.middleware.widget.YYAutoScaleTextView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeActivityOpenAccountPublicizeBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; its NestedScrollView type matches the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final YYAutoScaleTextView btnOpenAccount;

  @NonNull
  public final LottieAnimationView ivIllustration;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final AppCompatTextView tvGlobal;

  @NonNull
  public final AppCompatTextView tvLicence;

  /**
   * The only field typed as a plain TextView; the other text fields are AppCompatTextView, so
   * AppCompat-only methods need a cast here.
   */
  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvServiceProvider;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded.
   */
  private TradeActivityOpenAccountPublicizeBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerView bannerView, @NonNull YYAutoScaleTextView btnOpenAccount,
      @NonNull LottieAnimationView ivIllustration, @NonNull LinearLayout llFeatures,
      @NonNull AppCompatTextView tvGlobal, @NonNull AppCompatTextView tvLicence,
      @NonNull TextView tvMainTitle, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvServiceProvider, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnOpenAccount = btnOpenAccount;
    this.ivIllustration = ivIllustration;
    this.llFeatures = llFeatures;
    this.tvGlobal = tvGlobal;
    this.tvLicence = tvLicence;
    this.tvMainTitle = tvMainTitle;
    this.tvRate = tvRate;
    this.tvServiceProvider = tvServiceProvider;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityOpenAccountPublicizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityOpenAccountPublicizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself, so parent still supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.tradeActivityOpenAccountPublicize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityOpenAccountPublicizeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id holding the first missing
    // view in this order. For example, if bannerView through tvGlobal are found but tvLicence is
    // not, id is ViewIds.tvLicence and the remaining four ids are never looked up.
    missingId: {
      id = ViewIds.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.btnOpenAccount;
      YYAutoScaleTextView btnOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAccount == null) {
        break missingId;
      }

      id = ViewIds.ivIllustration;
      LottieAnimationView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = ViewIds.llFeatures;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = ViewIds.tvGlobal;
      AppCompatTextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = ViewIds.tvLicence;
      AppCompatTextView tvLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvLicence == null) {
        break missingId;
      }

      id = ViewIds.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = ViewIds.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = ViewIds.tvServiceProvider;
      AppCompatTextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here instead of the missing-id message.
      return new TradeActivityOpenAccountPublicizeBinding((NestedScrollView) rootView, bannerView,
          btnOpenAccount, ivIllustration, llFeatures, tvGlobal, tvLicence, tvMainTitle, tvRate,
          tvServiceProvider, tvSubTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
