/*
 * Binds the trade_tab_fund_manager_item layout, a LinearLayout root holding a logo ImageView and a
 * name text view. inflate builds the view tree and hands it to bind, which looks up both children
 * by id and constructs the binding only when each one is found, so callers can use the public
 * fields without null checks.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

public final class TradeTabFundManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManagerLogo;

  @NonNull
  public final AppCompatTextView tvManagerName;

  private TradeTabFundManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivManagerLogo, @NonNull AppCompatTextView tvManagerName) {
    this.rootView = rootView;
    this.ivManagerLogo = ivManagerLogo;
    this.tvManagerName = tvManagerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabFundManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabFundManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only takes layout params from parent, and the optional add
    // below does the attaching, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_tab_fund_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabFundManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that returns null, and id still holds that
    // lookup's id; a layout lacking both views therefore reports ivManagerLogo, since it is
    // checked first.
    missingId: {
      id = R.id.ivManagerLogo;
      ImageView ivManagerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerLogo == null) {
        break missingId;
      }

      id = R.id.tvManagerName;
      AppCompatTextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      return new TradeTabFundManagerItemBinding((LinearLayout) rootView, ivManagerLogo,
          tvManagerName);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
