/*
 * Binds an inflated layout whose root is a RoundLinearLayout, keeping final references to a
 * CheckBox, a LinearLayout, five TextViews and the root itself as rclDialogContainer. Both inflate
 * methods inflate the layout and pass its root to bind; bind then looks up the seven child views
 * in a fixed order and builds the instance through the private constructor. The first missing view
 * stops the lookups and throws a NullPointerException that names its resource, so a returned
 * binding has all fields set.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockDialogSignHkidrBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout llCheckContainer;

  /**
   * Holds the same object as rootView, so writes to either one affect the same view.
   */
  @NonNull
  public final RoundLinearLayout rclDialogContainer;

  @NonNull
  public final TextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogUnDisagree;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private; bind is the only caller, and it passes the root both as rootView and as
   * rclDialogContainer.
   */
  private StockDialogSignHkidrBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull LinearLayout llCheckContainer,
      @NonNull RoundLinearLayout rclDialogContainer, @NonNull TextView tvDialogBtn,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDialogUnDisagree, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.llCheckContainer = llCheckContainer;
    this.rclDialogContainer = rclDialogContainer;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogUnDisagree = tvDialogUnDisagree;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDialogSignHkidrBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDialogSignHkidrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because an attaching inflate returns the parent and bind must receive
    // the layout root; the root is attached by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.stockDialogSignHkidr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDialogSignHkidrBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view in this order that is
    // absent.
    missingId: {
      id = ViewIds.cbAgreement;
      // A view found under this id but of a different class throws ClassCastException on
      // assignment rather than the missing-view error.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = ViewIds.llCheckContainer;
      LinearLayout llCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckContainer == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so no id is set and no null check is needed; a
      // root of any other type throws ClassCastException here.
      RoundLinearLayout rclDialogContainer = (RoundLinearLayout) rootView;

      id = ViewIds.tvDialogBtn;
      TextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      id = ViewIds.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ViewIds.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDialogUnDisagree;
      TextView tvDialogUnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnDisagree == null) {
        break missingId;
      }

      id = ViewIds.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Both root casts succeed only when the layout root is a RoundLinearLayout.
      return new StockDialogSignHkidrBinding((RoundLinearLayout) rootView, cbAgreement,
          llCheckContainer, rclDialogContainer, tvDialogBtn, tvDialogContent, tvDialogTitle,
          tvDialogUnDisagree, tvProtocol);
    }
    // Reached only through a break; getResourceName gives the full name of the missing view's id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
