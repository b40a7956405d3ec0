/*
 * Binds a ConstraintLayout-rooted market filter popup made of a RadioGroup and four RadioButtons.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass the root to
 * bind. bind resolves the five children by id in a fixed order: radioGroup, then the all, CN, HK
 * and US buttons. It returns a binding only when all five are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutPopupSelectMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group and its buttons are separate fields. The buttons are found by id anywhere below the
   * root, whether or not they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFilterAllMarket;

  @NonNull
  public final RadioButton rbFilterCnMarket;

  @NonNull
  public final RadioButton rbFilterHkMarket;

  @NonNull
  public final RadioButton rbFilterUsMarket;

  /**
   * Private; reached only from bind once every child has been resolved.
   */
  private MiddlewareLayoutPopupSelectMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFilterAllMarket,
      @NonNull RadioButton rbFilterCnMarket, @NonNull RadioButton rbFilterHkMarket,
      @NonNull RadioButton rbFilterUsMarket) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbFilterAllMarket = rbFilterAllMarket;
    this.rbFilterCnMarket = rbFilterCnMarket;
    this.rbFilterHkMarket = rbFilterHkMarket;
    this.rbFilterUsMarket = rbFilterUsMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutPopupSelectMarketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutPopupSelectMarketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent would
    // fail at addView.
    View root = inflater.inflate(LayoutIds.middlewareLayoutPopupSelectMarket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutPopupSelectMarketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The order of the checks decides which id is reported. If both rbFilterCnMarket and
    // rbFilterUsMarket were missing, the break after the CN lookup leaves id at
    // ResourceIds.rbFilterCnMarket, and the US button is never searched for.
    missingId: {
      id = ResourceIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.rbFilterAllMarket;
      RadioButton rbFilterAllMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterAllMarket == null) {
        break missingId;
      }

      id = ResourceIds.rbFilterCnMarket;
      RadioButton rbFilterCnMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterCnMarket == null) {
        break missingId;
      }

      id = ResourceIds.rbFilterHkMarket;
      RadioButton rbFilterHkMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterHkMarket == null) {
        break missingId;
      }

      id = ResourceIds.rbFilterUsMarket;
      RadioButton rbFilterUsMarket = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterUsMarket == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new MiddlewareLayoutPopupSelectMarketBinding((ConstraintLayout) rootView, radioGroup,
          rbFilterAllMarket, rbFilterCnMarket, rbFilterHkMarket, rbFilterUsMarket);
    }
    // The message is built only on the failure path, from whichever id the block stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
