/*
 * Connects a scrolling layout to its views: two ConstraintLayout sections, one button, two image
 * views and three text views. inflate builds the tree from the layout resource, and bind looks up
 * each child by id in a fixed order, then passes all of them to the private constructor. The root
 * NestedScrollView is kept as rootView and also exposed as nestedScrollView. The first child not
 * found stops bind with an exception that names it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentOpenNorthABinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContactUsOpenAccount;

  /**
   * One of two ConstraintLayout sections; bind requires both this one and layoutOpen to exist.
   */
  @NonNull
  public final ConstraintLayout layoutApproval;

  @NonNull
  public final ConstraintLayout layoutOpen;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView tvCardIcon;

  @NonNull
  public final ImageView tvCardIcon2;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTradeApprovaling;

  /**
   * Private; the constructor's parameters arrive in the same order as the fields. It is reached
   * only through bind, after all eight lookups have succeeded.
   */
  private TradeFragmentOpenNorthABinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContactUsOpenAccount, @NonNull ConstraintLayout layoutApproval,
      @NonNull ConstraintLayout layoutOpen, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView tvCardIcon, @NonNull ImageView tvCardIcon2, @NonNull TextView tvCardTitle,
      @NonNull TextView tvProtocol, @NonNull TextView tvTradeApprovaling) {
    this.rootView = rootView;
    this.btnContactUsOpenAccount = btnContactUsOpenAccount;
    this.layoutApproval = layoutApproval;
    this.layoutOpen = layoutOpen;
    this.nestedScrollView = nestedScrollView;
    this.tvCardIcon = tvCardIcon;
    this.tvCardIcon2 = tvCardIcon2;
    this.tvCardTitle = tvCardTitle;
    this.tvProtocol = tvProtocol;
    this.tvTradeApprovaling = tvTradeApprovaling;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentOpenNorthABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentOpenNorthABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, if asked for, happens afterwards so
    // that bind still gets the layout's root.
    View root = inflater.inflate(LayoutIds.tradeFragmentOpenNorthA, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentOpenNorthABinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btnContactUsOpenAccount;
      Button btnContactUsOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUsOpenAccount == null) {
        break missingId;
      }

      id = ViewIds.layoutApproval;
      // The generic lookup is assigned straight to ConstraintLayout. A view with this id of
      // another class throws a ClassCastException here instead of leaving the block.
      ConstraintLayout layoutApproval = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproval == null) {
        break missingId;
      }

      id = ViewIds.layoutOpen;
      ConstraintLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      // This cast sits between lookups: if the root is not a NestedScrollView, a
      // ClassCastException is thrown only after the button and both sections were found.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = ViewIds.tvCardIcon;
      ImageView tvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIcon == null) {
        break missingId;
      }

      // This view is looked up by its own id, separate from tvCardIcon, and both must be present.
      id = ViewIds.tvCardIcon2;
      ImageView tvCardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIcon2 == null) {
        break missingId;
      }

      id = ViewIds.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = ViewIds.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.tvTradeApprovaling;
      TextView tvTradeApprovaling = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeApprovaling == null) {
        break missingId;
      }

      // The root is cast once more for the private field; it is the same object that
      // nestedScrollView already holds.
      return new TradeFragmentOpenNorthABinding((NestedScrollView) rootView,
          btnContactUsOpenAccount, layoutApproval, layoutOpen, nestedScrollView, tvCardIcon,
          tvCardIcon2, tvCardTitle, tvProtocol, tvTradeApprovaling);
    }
    // For example, if tvProtocol alone is missing, id holds ViewIds.tvProtocol when the block is
    // left, and the name built from it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so callers never get a binding with an empty @NonNull
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
