/*
 * Binds a basic-info item layout whose ConstraintLayout root holds two ImageViews, a TextView and
 * an AppCompatTextView. inflate always routes through bind. bind looks up the four children in a
 * fixed order and throws on the first absent one, so a returned binding has every field set.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteItemStockBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarketLabel;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private QuoteItemStockBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarketLabel, @NonNull ImageView ivStockDelay,
      @NonNull TextView tvStockCode, @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.ivMarketLabel = ivMarketLabel;
    this.ivStockDelay = ivStockDelay;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent; the caller attaches it.
   */
  @NonNull
  public static QuoteItemStockBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteItemStockBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflation, so the root passed to bind is the item layout
    // itself. A null parent combined with attachToParent set to true fails at addView.
    View root = inflater.inflate(LayoutIds.quoteItemStockBasicInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteItemStockBasicInfoBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. Example: with ivMarketLabel found
    // and ivStockDelay missing, the message names ResourceIdsTwo.ivStockDelay, and tvStockCode and
    // tvStockName are not looked up.
    int id;
    missingId: {
      id = ResourceIdsTwo.ivMarketLabel;
      ImageView ivMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketLabel == null) {
        break missingId;
      }

      id = ResourceIdsTwo.ivStockDelay;
      ImageView ivStockDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivStockDelay == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvStockCode;
      // Declared as TextView, so any TextView subclass under this id is accepted, while
      // tvStockName must be an AppCompatTextView or the assignment throws ClassCastException.
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvStockName;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new QuoteItemStockBasicInfoBinding((ConstraintLayout) rootView, ivMarketLabel,
          ivStockDelay, tvStockCode, tvStockName);
    }
    // Readable resource name of the missing view's id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
