/*
 * Wraps the trade_price_tips layout, whose LinearLayout root holds one required AppCompatTextView.
 * inflate passes the inflated root to bind, which either returns the binding or throws
 * NullPointerException naming the missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradePriceTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bubbleText;

  /**
   * Private; only bind creates instances, once it has found bubbleText.
   */
  private TradePriceTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bubbleText) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradePriceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradePriceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_price_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradePriceTipsBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the labeled block has exactly one exit to the throw, taken when
    // bubbleText is not found among the root's descendants.
    missingId: {
      id = ViewIds.bubbleText;
      AppCompatTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookup and then fails at this cast with
      // ClassCastException.
      return new TradePriceTipsBinding((LinearLayout) rootView, bubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
