/*
 * Binds a LinearLayout with a top and a bottom hint text view. inflate loads the layout, may add
 * it to a parent, and passes it to bind. bind resolves tvHintBottom, then tvHintTop, and returns a
 * binding only when both exist; otherwise it throws NullPointerException naming the missing id.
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

public final class MiddlewareLayoutTwoTextAutoViewForFundTradeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHintBottom;

  @NonNull
  public final TextView tvHintTop;

  private MiddlewareLayoutTwoTextAutoViewForFundTradeRecordBinding(@NonNull LinearLayout rootView,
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
  public static MiddlewareLayoutTwoTextAutoViewForFundTradeRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTwoTextAutoViewForFundTradeRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout params while leaving
    // it detached until the check below.
    View root = inflater.inflate(ResourceIds2.middleware_layout_two_text_auto_view_for_fund_trade_record, parent, false);
    // Only this overload can attach. It needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTwoTextAutoViewForFundTradeRecordBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. If tvHintBottom is found but tvHintTop is not, id is
    // ResourceIds.tvHintTop at the break and that name reaches the message.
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

      // The root must be a LinearLayout; any other type throws ClassCastException after both hints
      // are found.
      return new MiddlewareLayoutTwoTextAutoViewForFundTradeRecordBinding((LinearLayout) rootView,
          tvHintBottom, tvHintTop);
    }
    // Reached only by a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
