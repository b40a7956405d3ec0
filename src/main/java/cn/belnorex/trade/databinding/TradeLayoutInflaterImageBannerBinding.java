/*
 * Wraps the trade_layout_inflater_image_banner layout, whose root is a RoundImageView with no
 * bound children, so the binding holds only that root. inflate builds the view and bind wraps it
 * after a null check.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.ui.core.circularview.RoundImageView;

import app.resources2.LayoutIds;

public final class TradeLayoutInflaterImageBannerBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  private TradeLayoutInflaterImageBannerBinding(@NonNull RoundImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutInflaterImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutInflaterImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_inflater_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutInflaterImageBannerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. With no children to look up, this check
    // and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RoundImageView.
    return new TradeLayoutInflaterImageBannerBinding((RoundImageView) rootView);
  }
}
