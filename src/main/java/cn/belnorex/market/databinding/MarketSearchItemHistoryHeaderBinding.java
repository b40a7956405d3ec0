/*
 * Wraps a RelativeLayout-rooted header that holds a delete image and a tips text, and exposes both
 * as final fields. The inflate overloads build the tree and send it through bind, which finds each
 * child once and throws on the first that is absent. A returned binding therefore always has both
 * views set.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketSearchItemHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvHistoryTips;

  private MarketSearchItemHistoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvHistoryTips) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvHistoryTips = tvHistoryTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSearchItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketSearchItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds2.searchItemHistoryHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketSearchItemHistoryHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block keeps id at the failed lookup. If ivDelete is found but
    // tvHistoryTips is not, the message names the tvHistoryTips resource.
    missingId: {
      id = ViewIds.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.tvHistoryTips;
      TextView tvHistoryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTips == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MarketSearchItemHistoryHeaderBinding((RelativeLayout) rootView, ivDelete,
          tvHistoryTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
