/*
 * Binds a bottom switch item whose ConstraintLayout root holds an ImageView, two TextViews and an
 * included separator layout. The included view is first found by id and then passed to
 * MiddlewareSeparator20LineBinding.bind, so callers reach it through a nested binding instead of a
 * raw view. inflate creates the item and defers to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutBottomSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view found under ic_trade_line, rather than a view itself.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeLine;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private MiddlewareLayoutBottomSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiddlewareSeparator20LineBinding icTradeLine, @NonNull ImageView ivSelected,
      @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.icTradeLine = icTradeLine;
    this.ivSelected = ivSelected;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutBottomSwitchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // If only tv_text is missing, every earlier lookup and the nested bind succeed, and the
    // message names tv_text, the last id checked.
    missingId: {
      id = ResourceIds.ic_trade_line;
      View icTradeLine = ViewBindings.findChildViewById(rootView, id);
      if (icTradeLine == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the nested bind throws, iv_selected and both text
      // views are never checked, and its exception reaches the caller instead of the missing-id
      // message.
      MiddlewareSeparator20LineBinding binding_icTradeLine = MiddlewareSeparator20LineBinding.bind(icTradeLine);

      id = ResourceIds.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = ResourceIds.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all children and the nested binding are
      // resolved.
      return new MiddlewareLayoutBottomSwitchItemBinding((ConstraintLayout) rootView,
          binding_icTradeLine, ivSelected, tvSubText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutBottomSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutBottomSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.middleware_layout_bottom_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
