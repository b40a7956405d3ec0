/*
 * Binds a host layout made of a FrameLayout container and a RadioGroup with two RadioButtons,
 * under a ConstraintLayout root. The inflate methods inflate LayoutIds.tradeFragmentUserAssetsHost
 * and call bind, which finds four ids in order and returns an instance only if all of them are
 * present. There are no nested bindings here; each field is a widget used directly.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentUserAssetsHostBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentHostContainer;

  @NonNull
  public final RadioGroup tradeRadiogroup;

  @NonNull
  public final RadioButton tvHold;

  @NonNull
  public final RadioButton tvToday;

  private TradeFragmentUserAssetsHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentHostContainer, @NonNull RadioGroup tradeRadiogroup,
      @NonNull RadioButton tvHold, @NonNull RadioButton tvToday) {
    this.rootView = rootView;
    this.fragmentHostContainer = fragmentHostContainer;
    this.tradeRadiogroup = tradeRadiogroup;
    this.tvHold = tvHold;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentUserAssetsHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentUserAssetsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached using parent's layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.tradeFragmentUserAssetsHost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentUserAssetsHostBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is fragmentHostContainer, tradeRadiogroup, tvHold, tvToday. The buttons are
    // searched for across all of rootView, not only inside tradeRadiogroup, so bind does not check
    // that they belong to the group.
    missingId: {
      id = ViewIds.fragmentHostContainer;
      FrameLayout fragmentHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostContainer == null) {
        break missingId;
      }

      id = ViewIds.tradeRadiogroup;
      RadioGroup tradeRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (tradeRadiogroup == null) {
        break missingId;
      }

      id = ViewIds.tvHold;
      // The value is cast to RadioButton on assignment; a view of another type with this id throws
      // ClassCastException.
      RadioButton tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = ViewIds.tvToday;
      RadioButton tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new TradeFragmentUserAssetsHostBinding((ConstraintLayout) rootView,
          fragmentHostContainer, tradeRadiogroup, tvHold, tvToday);
    }
    // id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
