/*
 * Binds a two-field item layout: a ConstraintLayout root holding name, a TextView, and value, an
 * AppCompatTextView. inflate delegates to bind, which finds both by id and throws if either is
 * absent, so a returned binding always has both set.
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

public final class QuoteLayoutCrossLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Private; reached only from bind with both views verified non-null.
   */
  private QuoteLayoutCrossLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteLayoutCrossLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params at inflation and is attached by hand afterwards, so it
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static QuoteLayoutCrossLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.quoteLayoutCrossLineItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteLayoutCrossLineItemBinding bind(@NonNull View rootView) {
    // name is looked up first, so if both views are missing the error names ResourceIdsTwo.name,
    // and value is reported only when name exists.
    int id;
    missingId: {
      id = ResourceIdsTwo.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIdsTwo.value;
      // Must be an AppCompatTextView; another class under this id throws ClassCastException on
      // assignment.
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new QuoteLayoutCrossLineItemBinding((ConstraintLayout) rootView, name, value);
    }
    // Readable name of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
