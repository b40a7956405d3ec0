/*
 * Binds an item layout with a ConstraintLayout root and three children: name, declared only as
 * View, subName as TextView, and value as AppCompatTextView. inflate always ends in bind. bind
 * checks the three ids in that order and throws on the first absent one.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteLayoutStockInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted, and text calls need an
   * explicit cast.
   */
  @NonNull
  public final View name;

  @NonNull
  public final TextView subName;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Private; bind passes it only views already checked for null.
   */
  private QuoteLayoutStockInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View name,
      @NonNull TextView subName, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.name = name;
    this.subName = subName;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteLayoutStockInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true the root is added to parent afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static QuoteLayoutStockInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.quoteLayoutStockInfoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteLayoutStockInfoItemBinding bind(@NonNull View rootView) {
    // The id assigned last before a break is the one reported. Example: name found and subName
    // missing yields a message naming ResourceIdsTwo.subName, with value never searched.
    int id;
    missingId: {
      id = ResourceIdsTwo.name;
      // No cast narrower than View happens here, so this lookup can fail only by returning null.
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subName;
      TextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      id = ResourceIdsTwo.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new QuoteLayoutStockInfoItemBinding((ConstraintLayout) rootView, name, subName, value);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
