/*
 * Binds a bid/ask handicap row whose FrameLayout root holds an animationBackground view, four text
 * views (tvSortNum, tvPrice, tvVolume and tvBrokerNum) and a DoubleTapVibratorLinearLayout content
 * container. bind resolves the six children in a fixed order and throws an exception naming the
 * first one that is absent. inflate creates the row, attaches it if asked, and then calls bind.
 * Every reference is set once in the private constructor.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.DoubleTapVibratorLinearLayout;

public final class MiddlewareLayoutBidAskHandicapItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View animationBackground;

  @NonNull
  public final AppCompatTextView tvBrokerNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvSortNum;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final DoubleTapVibratorLinearLayout viewContent;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private MiddlewareLayoutBidAskHandicapItemBinding(@NonNull FrameLayout rootView,
      @NonNull View animationBackground, @NonNull AppCompatTextView tvBrokerNum,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvSortNum, @NonNull TextView tvVolume,
      @NonNull DoubleTapVibratorLinearLayout viewContent) {
    this.rootView = rootView;
    this.animationBackground = animationBackground;
    this.tvBrokerNum = tvBrokerNum;
    this.tvPrice = tvPrice;
    this.tvSortNum = tvSortNum;
    this.tvVolume = tvVolume;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutBidAskHandicapItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order matters for diagnostics. With animation_background present but both tv_price and
    // tv_volume missing, the error names tv_price, because it is checked first.
    missingId: {
      id = ResourceIds.animation_background;
      View animationBackground = ViewBindings.findChildViewById(rootView, id);
      if (animationBackground == null) {
        break missingId;
      }

      id = ResourceIds.tv_broker_num;
      AppCompatTextView tvBrokerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = ResourceIds.view_content;
      DoubleTapVibratorLinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another ViewGroup type that still holds all
      // six children fails with ClassCastException rather than with a missing-id message.
      return new MiddlewareLayoutBidAskHandicapItemBinding((FrameLayout) rootView,
          animationBackground, tvBrokerNum, tvPrice, tvSortNum, tvVolume, viewContent);
    }
    // id here is always the id of the lookup that returned null, because each break follows
    // directly after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutBidAskHandicapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutBidAskHandicapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, the row stays unattached for the caller to place.
    View root = inflater.inflate(LayoutIds.middleware_layout_bid_ask_handicap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
