/*
 * Binds a list row rooted at a ConstraintLayout with a title, two value views and a guideline. One
 * value is an ExpandTextView and the other a plain TextView. inflate produces the root and passes
 * it to bind. bind requires all four children below the root before it builds the binding through
 * the private constructor.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.extended.ExpandTextView;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockListItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ExpandTextView, so the view under etv_value must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ExpandTextView etvValue;

  /**
   * A Guideline is a view in the tree, so it is looked up and required like the text views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * A second value view kept alongside etvValue; both are required by bind.
   */
  @NonNull
  public final TextView tvValue;

  private StockListItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandTextView etvValue, @NonNull Guideline guideLine, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etvValue = etvValue;
    this.guideLine = guideLine;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below.
    View root = inflater.inflate(ResourceIds.stock_list_item_item, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListItemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookup order is etv_value, guide_line, tv_title, tv_value. If guide_line and tv_value are
    // both missing, the message names guide_line.
    missingId: {
      id = ViewIds.etv_value;
      ExpandTextView etvValue = ViewBindings.findChildViewById(rootView, id);
      if (etvValue == null) {
        break missingId;
      }

      id = ViewIds.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups passed.
      return new StockListItemItemBinding((ConstraintLayout) rootView, etvValue, guideLine, tvTitle,
          tvValue);
    }
    // Names the first missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
