/*
 * Binds the trade_tab_market_mood layout, a LinearLayout root with a HorizontalPageView, an
 * asset-class RadioGroup, a focused-fund title and an included dashboard. bind looks up the four
 * children in a fixed order and stops at the first absent one, throwing with its resource name.
 * The dashboard view is then passed to TradeLayoutMoodDashBoardLayoutBinding.bind, so the result
 * carries a nested binding rather than a raw view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.trade.widget.HorizontalPageView;

import cn.belnorex.supery.R;

public final class TradeTabMarketMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalPageView horizontalPageView;

  @NonNull
  public final RadioGroup radioGroupAssetClass;

  @NonNull
  public final TextView tvFocusedFundTitle;

  /**
   * Nested binding for the included dashboard layout; its child views are reached through this
   * object's own fields.
   */
  @NonNull
  public final TradeLayoutMoodDashBoardLayoutBinding widgetDashBoard;

  private TradeTabMarketMoodBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalPageView horizontalPageView, @NonNull RadioGroup radioGroupAssetClass,
      @NonNull TextView tvFocusedFundTitle,
      @NonNull TradeLayoutMoodDashBoardLayoutBinding widgetDashBoard) {
    this.rootView = rootView;
    this.horizontalPageView = horizontalPageView;
    this.radioGroupAssetClass = radioGroupAssetClass;
    this.tvFocusedFundTitle = tvFocusedFundTitle;
    this.widgetDashBoard = widgetDashBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabMarketMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabMarketMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attachment happens below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_tab_market_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabMarketMoodBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found; if both horizontalPageView and tvFocusedFundTitle are absent, the message names
    // horizontalPageView.
    missingId: {
      id = R.id.horizontalPageView;
      HorizontalPageView horizontalPageView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPageView == null) {
        break missingId;
      }

      id = R.id.radioGroupAssetClass;
      RadioGroup radioGroupAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAssetClass == null) {
        break missingId;
      }

      id = R.id.tvFocusedFundTitle;
      TextView tvFocusedFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedFundTitle == null) {
        break missingId;
      }

      id = R.id.widgetDashBoard;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View widgetDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (widgetDashBoard == null) {
        break missingId;
      }
      // The nested bind checks the dashboard's own children and throws its own exception if one is
      // missing, so a failure can come from here even after all four lookups in this method
      // succeeded.
      TradeLayoutMoodDashBoardLayoutBinding binding_widgetDashBoard = TradeLayoutMoodDashBoardLayoutBinding.bind(widgetDashBoard);

      return new TradeTabMarketMoodBinding((LinearLayout) rootView, horizontalPageView,
          radioGroupAssetClass, tvFocusedFundTitle, binding_widgetDashBoard);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
