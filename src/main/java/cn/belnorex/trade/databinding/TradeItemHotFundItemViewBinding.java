/*
 * Holds typed references to one hot-fund row from the trade_item_hot_fund_item_view layout: a flag
 * image, the fund name, the ISIN title, the one-year return value and title, a guideline, and an
 * included separator. inflate produces the ConstraintLayout root. bind then resolves the seven
 * children by id in a fixed order and throws on the first one absent, before the private
 * constructor stores them in public final fields.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import cn.belnorex.supery.R;

public final class TradeItemHotFundItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgFlag;

  /**
   * This is exposed as the nested binding of the included separator, so callers go through it to
   * reach the separator's own views.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLine;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvISINTitle;

  @NonNull
  public final TextView tvLast1YReturn;

  @NonNull
  public final TextView tvLast1YReturnTitle;

  private TradeItemHotFundItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgFlag,
      @NonNull MiddlewareSeparator10LineBinding separatorLine, @NonNull TextView tvFundName,
      @NonNull TextView tvISINTitle, @NonNull TextView tvLast1YReturn,
      @NonNull TextView tvLast1YReturnTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgFlag = imgFlag;
    this.separatorLine = separatorLine;
    this.tvFundName = tvFundName;
    this.tvISINTitle = tvISINTitle;
    this.tvLast1YReturn = tvLast1YReturn;
    this.tvLast1YReturnTitle = tvLast1YReturnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeItemHotFundItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeItemHotFundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root get layout params suited to parent.
    // Attachment happens only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_item_hot_fund_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeItemHotFundItemViewBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break out of the labeled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      // The unchecked generic result is assigned as ImageView. A view of a different class under
      // imgFlag raises ClassCastException on this line instead of returning null.
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      // The same separator id R.id.separatorLine appears in the other row bindings. Renaming it in the
      // included layout breaks all of them.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so
      // MiddlewareSeparator10LineBinding.bind always receives the view that was found.
      MiddlewareSeparator10LineBinding binding_separatorLine = MiddlewareSeparator10LineBinding.bind(separatorLine);

      id = R.id.tvFundName;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = R.id.tvISINTitle;
      TextView tvISINTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvISINTitle == null) {
        break missingId;
      }

      id = R.id.tvLast1YReturn;
      TextView tvLast1YReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvLast1YReturn == null) {
        break missingId;
      }

      id = R.id.tvLast1YReturnTitle;
      TextView tvLast1YReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLast1YReturnTitle == null) {
        break missingId;
      }

      // All seven references are non-null here, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new TradeItemHotFundItemViewBinding((ConstraintLayout) rootView, guideline, imgFlag,
          binding_separatorLine, tvFundName, tvISINTitle, tvLast1YReturn, tvLast1YReturnTitle);
    }
    // Example: if tvISINTitle is absent, the checks stop there with id equal to R.id.tvISINTitle,
    // and the message ends with its name in package:id/tvISINTitle form. tvLast1YReturn and
    // tvLast1YReturnTitle are then never checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
