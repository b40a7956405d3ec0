/*
 * Binds the common list title row: inflate builds the view tree from its layout resource and
 * passes the root to bind. bind looks up a LinearLayout container, a LinkageHorizontalScrollView
 * and a TextView by id and wraps them with the FrameLayout root. Callers read these final public
 * fields instead of repeating findViewById calls.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutCommonListTitleProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clStockPositionContentDataContainer;

  @NonNull
  public final LinkageHorizontalScrollView lsvScrollView;

  @NonNull
  public final TextView tvCommonName;

  private TradeLayoutCommonListTitleProBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clStockPositionContentDataContainer,
      @NonNull LinkageHorizontalScrollView lsvScrollView, @NonNull TextView tvCommonName) {
    this.rootView = rootView;
    this.clStockPositionContentDataContainer = clStockPositionContentDataContainer;
    this.lsvScrollView = lsvScrollView;
    this.tvCommonName = tvCommonName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutCommonListTitleProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutCommonListTitleProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can yield matching layout params,
    // and attaching is left to the addView below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.tradeLayoutCommonListTitlePro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutCommonListTitleProBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in the order written and break out at the first null, so when several views are
    // absent the error names only the earliest one.
    missingId: {
      id = ViewIds.clStockPositionContentDataContainer;
      LinearLayout clStockPositionContentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionContentDataContainer == null) {
        break missingId;
      }

      id = ViewIds.lsvScrollView;
      LinkageHorizontalScrollView lsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lsvScrollView == null) {
        break missingId;
      }

      id = ViewIds.tvCommonName;
      TextView tvCommonName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException, not the missing-view error.
      return new TradeLayoutCommonListTitleProBinding((FrameLayout) rootView,
          clStockPositionContentDataContainer, lsvScrollView, tvCommonName);
    }
    // This is reached only through a break, with id still holding the id that failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
