/*
 * Wraps the quote_stock_item_stock_icon_tips layout: a ConstraintLayout root with an icon
 * ImageView and two AppCompatTextView labels. inflate builds the tree and calls bind, which
 * fetches the children in the order ivIcon, tvDescription, tvTips. It constructs the binding only
 * when all three are present; a missing one raises a NullPointerException carrying its resource
 * name.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIdsTwo;
import resources.LayoutIds;

public final class QuoteStockItemStockIconTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Reached only from bind after every lookup succeeded, which is why all three public fields can
   * carry NonNull.
   */
  private QuoteStockItemStockIconTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteStockItemStockIconTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteStockItemStockIconTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is a separate step, so one path
    // serves both attached and detached uses.
    View root = inflater.inflate(LayoutIds.quote_stock_item_stock_icon_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteStockItemStockIconTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIdsTwo.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIdsTwo.tvTips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new QuoteStockItemStockIconTipsBinding((ConstraintLayout) rootView, ivIcon,
          tvDescription, tvTips);
    }
    // Runs only after a break; getResourceName turns the failing numeric id into a readable name,
    // such as the tvTips entry when the tips label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
