/*
 * Binds a status layout made of an image, a FailedLoadingEmptyLayout and three TextViews under a
 * LinearLayout root. The inflate methods inflate LayoutIds.tradeFragmentVaOpenAccStatus and call
 * bind, which resolves the five ids in order. bind returns an instance only when all five are
 * found with the expected types; otherwise it throws, naming the first id that is missing.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentVaOpenAccStatusBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStaus;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  private TradeFragmentVaOpenAccStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStaus, @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull TextView tvButton, @NonNull TextView tvSubText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStaus = ivStaus;
    this.stateView = stateView;
    this.tvButton = tvButton;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentVaOpenAccStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentVaOpenAccStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent's layout params; attaching below requires a non-null parent.
    View root = inflater.inflate(LayoutIds.tradeFragmentVaOpenAccStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentVaOpenAccStatusBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivStaus, stateView, tvButton, tvSubText, tvTitle. If tvButton
    // is missing, the block exits with id equal to ViewIds.tvButton, and tvSubText and tvTitle are
    // never checked.
    missingId: {
      id = ViewIds.ivStaus;
      ImageView ivStaus = ViewBindings.findChildViewById(rootView, id);
      if (ivStaus == null) {
        break missingId;
      }

      id = ViewIds.stateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ViewIds.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TradeFragmentVaOpenAccStatusBinding((LinearLayout) rootView, ivStaus, stateView,
          tvButton, tvSubText, tvTitle);
    }
    // id holds the failing lookup, whose resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
