/*
 * Binds the navigation entry item layout, which has an icon, a title and a dot view, to typed
 * fields by checking each id under the root and throwing with the resource name of the first one
 * that is missing.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketLayoutNavEntranceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNavIcon;

  @NonNull
  public final AppCompatTextView tvNavTitle;

  @NonNull
  public final View viewRedDot;

  /**
   * Private so instances come only from bind, after all three views were found.
   */
  private MarketLayoutNavEntranceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNavIcon, @NonNull AppCompatTextView tvNavTitle,
      @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.ivNavIcon = ivNavIcon;
    this.tvNavTitle = tvNavTitle;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutNavEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutNavEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by hand below; passing attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(LayoutIds2.market_layout_nav_entrance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutNavEntranceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id keeps the id being searched for, so after a break it names the missing view, for
      // example view_red_dot when only that one is absent.
      id = ViewIds.iv_nav_icon;
      ImageView ivNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_nav_title;
      AppCompatTextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = ViewIds.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast of the root happens only after all three lookups succeed, so a root of another
      // class fails here and not earlier.
      return new MarketLayoutNavEntranceItemBinding((ConstraintLayout) rootView, ivNavIcon,
          tvNavTitle, viewRedDot);
    }
    // getResourceName gives the package:id/entry form of the stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
