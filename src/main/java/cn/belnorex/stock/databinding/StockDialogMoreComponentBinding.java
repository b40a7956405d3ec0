/*
 * Binds an inflated layout whose root is a ConstraintLayout, keeping final references to an
 * AppCompatTextView, a RecyclerView, a plain View and the root itself under a second name. Both
 * inflate methods finish in bind, which looks up three views in a fixed order and treats the root
 * as the fourth. The first lookup that returns null throws a NullPointerException with that view's
 * resource name, so a returned binding has every field set.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockDialogMoreComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * Holds the same object as rootView, so it and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final RecyclerView rvSelector;

  @NonNull
  public final View tvLineItem;

  private StockDialogMoreComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull ConstraintLayout clDialogContent,
      @NonNull RecyclerView rvSelector, @NonNull View tvLineItem) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clDialogContent = clDialogContent;
    this.rvSelector = rvSelector;
    this.tvLineItem = tvLineItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDialogMoreComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDialogMoreComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because an attaching inflate would return the parent, not the layout root
    // bind needs; attaching by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.stockDialogMoreComponent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDialogMoreComponentBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block sends any failed lookup to the error path with id still naming the view
    // that was missing.
    missingId: {
      id = ViewIds.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not set for it; the only way this step
      // can fail is a ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout clDialogContent = (ConstraintLayout) rootView;

      id = ViewIds.rvSelector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = ViewIds.tvLineItem;
      View tvLineItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLineItem == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as clDialogContent, both cast to
      // ConstraintLayout.
      return new StockDialogMoreComponentBinding((ConstraintLayout) rootView, cancelButton,
          clDialogContent, rvSelector, tvLineItem);
    }
    // Only a break reaches this point; the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
