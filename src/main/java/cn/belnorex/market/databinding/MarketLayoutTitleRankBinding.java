/*
 * Wraps a LinearLayout-rooted layout that holds a custom rank view, a title row and a title text,
 * and exposes them as final fields. The inflate overloads build the tree and hand it to bind,
 * which looks up each child once and throws on the first one that is absent. Because of this, a
 * returned binding has every field set.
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

import cn.belnorex.market.widget.MarketRankView;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutTitleRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketRankView rankLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private MarketLayoutTitleRankBinding(@NonNull LinearLayout rootView,
      @NonNull MarketRankView rankLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rankLayout = rankLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutTitleRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutTitleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds2.titleRank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutTitleRankBinding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing ID is reported.
    int id;
    // Each failed check breaks here, with id naming the view that is missing. If rankLayout is
    // found but titleLayout is absent, the exception names the titleLayout resource.
    missingId: {
      id = ViewIds.rankLayout;
      MarketRankView rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = ViewIds.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new MarketLayoutTitleRankBinding((LinearLayout) rootView, rankLayout, titleLayout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
