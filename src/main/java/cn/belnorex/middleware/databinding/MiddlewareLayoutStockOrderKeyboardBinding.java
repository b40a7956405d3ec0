/*
 * Gives typed access to a keyboard panel layout whose root is a LinearLayout holding a
 * CustomKeyboardView, a container LinearLayout, a RelativeLayout panel and a text view. inflate
 * either builds the layout detached or adds it to a parent, then hands the root to bind. bind
 * finds the four children by id in declaration order and builds the object only when all four are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.keyboard.CustomKeyboardView;

public final class MiddlewareLayoutStockOrderKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomKeyboardView keyboardView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlDonePanel;

  @NonNull
  public final TextView tvDone;

  private MiddlewareLayoutStockOrderKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomKeyboardView keyboardView, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlDonePanel, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
    this.llContainer = llContainer;
    this.rlDonePanel = rlDonePanel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockOrderKeyboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to create layout params for the root, so
    // the root's own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStockOrderKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done separately below so that parent is
    // used only for layout params and the returned root is the inflated view rather than parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_stock_order_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStockOrderKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was missing. For
    // example, if keyboard_view and ll_container are found but rl_done_panel is not, the error
    // names rl_done_panel and tv_done is never searched.
    missingId: {
      id = ResourceIds.keyboard_view;
      CustomKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = ResourceIds.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ResourceIds.rl_done_panel;
      RelativeLayout rlDonePanel = ViewBindings.findChildViewById(rootView, id);
      if (rlDonePanel == null) {
        break missingId;
      }

      id = ResourceIds.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-id message.
      return new MiddlewareLayoutStockOrderKeyboardBinding((LinearLayout) rootView, keyboardView,
          llContainer, rlDonePanel, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
