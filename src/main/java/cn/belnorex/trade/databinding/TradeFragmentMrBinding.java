/*
 * Binds the layout inflated from trade_fragment_mr, rooted at a FrameLayout, to typed fields for
 * an icon and two AppCompatTextView labels. inflate produces the view tree and passes it to bind,
 * which looks up all three children by id in order and throws NullPointerException naming the
 * first one not found.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentMrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUpgradeIcon;

  @NonNull
  public final AppCompatTextView tvSystemUpgrading;

  @NonNull
  public final AppCompatTextView tvUpgradeTime;

  private TradeFragmentMrBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUpgradeIcon,
      @NonNull AppCompatTextView tvSystemUpgrading, @NonNull AppCompatTextView tvUpgradeTime) {
    this.rootView = rootView;
    this.ivUpgradeIcon = ivUpgradeIcon;
    this.tvSystemUpgrading = tvSystemUpgrading;
    this.tvUpgradeTime = tvUpgradeTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentMrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentMrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachToParent alone decides attachment; true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.trade_fragment_mr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentMrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run icon first, then the upgrading text, then the time text; the first null breaks
      // out with id still set to that view's id.
      id = ViewIds.iv_upgrade_icon;
      ImageView ivUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_system_upgrading;
      AppCompatTextView tvSystemUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemUpgrading == null) {
        break missingId;
      }

      id = ViewIds.tv_upgrade_time;
      AppCompatTextView tvUpgradeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new TradeFragmentMrBinding((FrameLayout) rootView, ivUpgradeIcon, tvSystemUpgrading,
          tvUpgradeTime);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable, for example ending in id/tv_upgrade_time when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
