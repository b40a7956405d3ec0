/*
 * Binds the user assets screen, whose root is a NestedScrollView. The inflate methods inflate
 * LayoutIds.tradeFragmentUserAssets and forward the root to bind. bind looks up five ids, keeping
 * three as plain widgets and wrapping the two included layouts in their own binding classes.
 * Either every lookup succeeds and a new instance is returned, or the first missing id is reported
 * in an exception.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.BulletinLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentUserAssetsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BulletinLayout blBulletinLayout;

  @NonNull
  public final TradeLayoutUserCryptoCashUseBinding cryptoCashUseView;

  @NonNull
  public final FrameLayout fragmentHostContainer;

  @NonNull
  public final RecyclerView rvTradeAssetsFunctions;

  @NonNull
  public final TradeLayoutUserTradeAssetsBinding tradeAssetsView;

  private TradeFragmentUserAssetsBinding(@NonNull NestedScrollView rootView,
      @NonNull BulletinLayout blBulletinLayout,
      @NonNull TradeLayoutUserCryptoCashUseBinding cryptoCashUseView,
      @NonNull FrameLayout fragmentHostContainer, @NonNull RecyclerView rvTradeAssetsFunctions,
      @NonNull TradeLayoutUserTradeAssetsBinding tradeAssetsView) {
    this.rootView = rootView;
    this.blBulletinLayout = blBulletinLayout;
    this.cryptoCashUseView = cryptoCashUseView;
    this.fragmentHostContainer = fragmentHostContainer;
    this.rvTradeAssetsFunctions = rvTradeAssetsFunctions;
    this.tradeAssetsView = tradeAssetsView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentUserAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentUserAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached there; the
    // block below attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.tradeFragmentUserAssets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentUserAssetsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order blBulletinLayout, cryptoCashUseView, fragmentHostContainer,
    // rvTradeAssetsFunctions, tradeAssetsView, and the first null ends the block. For example, a
    // layout lacking both rvTradeAssetsFunctions and tradeAssetsView is reported only for
    // rvTradeAssetsFunctions.
    missingId: {
      id = ViewIds.blBulletinLayout;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // BulletinLayout throws ClassCastException rather than taking the missing-id path.
      BulletinLayout blBulletinLayout = ViewBindings.findChildViewById(rootView, id);
      if (blBulletinLayout == null) {
        break missingId;
      }

      id = ViewIds.cryptoCashUseView;
      View cryptoCashUseView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCashUseView == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so errors from the included layout's bind surface
      // before the remaining ids are checked.
      TradeLayoutUserCryptoCashUseBinding binding_cryptoCashUseView = TradeLayoutUserCryptoCashUseBinding.bind(cryptoCashUseView);

      id = ViewIds.fragmentHostContainer;
      FrameLayout fragmentHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostContainer == null) {
        break missingId;
      }

      id = ViewIds.rvTradeAssetsFunctions;
      RecyclerView rvTradeAssetsFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeAssetsFunctions == null) {
        break missingId;
      }

      id = ViewIds.tradeAssetsView;
      View tradeAssetsView = ViewBindings.findChildViewById(rootView, id);
      if (tradeAssetsView == null) {
        break missingId;
      }
      TradeLayoutUserTradeAssetsBinding binding_tradeAssetsView = TradeLayoutUserTradeAssetsBinding.bind(tradeAssetsView);

      // The cast requires the inflated root to be a NestedScrollView.
      return new TradeFragmentUserAssetsBinding((NestedScrollView) rootView, blBulletinLayout,
          binding_cryptoCashUseView, fragmentHostContainer, rvTradeAssetsFunctions,
          binding_tradeAssetsView);
    }
    // Converts the failing int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
