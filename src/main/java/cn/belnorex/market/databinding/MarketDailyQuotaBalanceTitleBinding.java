/*
 * Holds typed references to the two title text views of the market_daily_quota_balance_title
 * layout, whose root is a LinearLayout. inflate builds the tree and hands it to bind, which finds
 * both children by id and throws if either is missing.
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

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketDailyQuotaBalanceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubtitle;

  private MarketDailyQuotaBalanceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDailyQuotaBalanceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDailyQuotaBalanceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; a given parent only supplies layout params, and
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.market_daily_quota_balance_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDailyQuotaBalanceTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the view that was not
    // found. If both views are absent, that is tv_main_title.
    missingId: {
      id = ViewIds.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a missing child is reported
      // before any wrong root type.
      return new MarketDailyQuotaBalanceTitleBinding((LinearLayout) rootView, tvMainTitle,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
