/*
 * Binds a LinearLayout holding two text views, a top hint and a bottom hint. inflate loads the
 * layout, optionally adds it to a parent, and calls bind. bind finds tvHintBottom and then
 * tvHintTop among the root's children, and throws NullPointerException naming the first one it
 * cannot find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutTwoTextAutoViewForFundTradeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintBottom;

  @NonNull
  public final TextView tvHintTop;

  private MiddlewareLayoutTwoTextAutoViewForFundTradeProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHintBottom, @NonNull TextView tvHintTop) {
    this.rootView = rootView;
    this.tvHintBottom = tvHintBottom;
    this.tvHintTop = tvHintTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTwoTextAutoViewForFundTradeProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTwoTextAutoViewForFundTradeProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflated root is not attached by this call.
    View root = inflater.inflate(ResourceIds2.middleware_layout_two_text_auto_view_for_fund_trade_progress, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTwoTextAutoViewForFundTradeProgressBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The bottom hint is looked up before the top one. If both are absent, only tvHintBottom is
    // named, because the first failed lookup breaks out.
    missingId: {
      id = ResourceIds.tvHintBottom;
      TextView tvHintBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBottom == null) {
        break missingId;
      }

      id = ResourceIds.tvHintTop;
      TextView tvHintTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTop == null) {
        break missingId;
      }

      // Casting the root comes last, so a missing child is reported before a wrong root type would
      // be.
      return new MiddlewareLayoutTwoTextAutoViewForFundTradeProgressBinding((LinearLayout) rootView,
          tvHintBottom, tvHintTop);
    }
    // getResourceName converts the int left in id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
