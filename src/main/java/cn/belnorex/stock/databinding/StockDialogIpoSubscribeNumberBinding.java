/*
 * Binds an inflated layout whose root is a ConstraintLayout, keeping final references to seven
 * descendant views: a CustomToolbar, a LinearLayout, a RecyclerView, three TextViews and a plain
 * View. The inflate methods only inflate and optionally attach; bind does all the lookups, in a
 * fixed order, and builds the instance through the private constructor. The first view not found
 * ends the lookups and throws a NullPointerException that names it, so a returned binding never
 * holds a null field.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockDialogIpoSubscribeNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctIpoSubscribe;

  @NonNull
  public final LinearLayout llShortcutBtn;

  @NonNull
  public final RecyclerView rvIpoSubscribe;

  @NonNull
  public final TextView tvIpoAvailableBalanceValue;

  @NonNull
  public final TextView tvShortcutBtnMax;

  @NonNull
  public final TextView tvShortcutBtnMin;

  @NonNull
  public final View viewIpoSubscribeLine;

  /**
   * Private; bind is the only caller, and it passes the root after casting it to ConstraintLayout.
   */
  private StockDialogIpoSubscribeNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctIpoSubscribe, @NonNull LinearLayout llShortcutBtn,
      @NonNull RecyclerView rvIpoSubscribe, @NonNull TextView tvIpoAvailableBalanceValue,
      @NonNull TextView tvShortcutBtnMax, @NonNull TextView tvShortcutBtnMin,
      @NonNull View viewIpoSubscribeLine) {
    this.rootView = rootView;
    this.ctIpoSubscribe = ctIpoSubscribe;
    this.llShortcutBtn = llShortcutBtn;
    this.rvIpoSubscribe = rvIpoSubscribe;
    this.tvIpoAvailableBalanceValue = tvIpoAvailableBalanceValue;
    this.tvShortcutBtnMax = tvShortcutBtnMax;
    this.tvShortcutBtnMin = tvShortcutBtnMin;
    this.viewIpoSubscribeLine = viewIpoSubscribeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDialogIpoSubscribeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDialogIpoSubscribeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because an attaching inflate would return the parent instead of the
    // layout root that bind needs. When attachToParent is true the root is added manually, so the
    // parent must then be non-null.
    View root = inflater.inflate(ResourceIds.stockDialogIpoSubscribeNumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDialogIpoSubscribeNumberBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup assigns id first, so when a view comes back null the break exits with id naming
    // that view; lookups after it are skipped.
    missingId: {
      id = ViewIds.ctIpoSubscribe;
      // The result is assigned to the declared type, so a view with the right id but a different
      // class throws ClassCastException here instead of the missing-view error.
      CustomToolbar ctIpoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ctIpoSubscribe == null) {
        break missingId;
      }

      id = ViewIds.llShortcutBtn;
      LinearLayout llShortcutBtn = ViewBindings.findChildViewById(rootView, id);
      if (llShortcutBtn == null) {
        break missingId;
      }

      id = ViewIds.rvIpoSubscribe;
      RecyclerView rvIpoSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvIpoSubscribe == null) {
        break missingId;
      }

      id = ViewIds.tvIpoAvailableBalanceValue;
      TextView tvIpoAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoAvailableBalanceValue == null) {
        break missingId;
      }

      id = ViewIds.tvShortcutBtnMax;
      TextView tvShortcutBtnMax = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutBtnMax == null) {
        break missingId;
      }

      id = ViewIds.tvShortcutBtnMin;
      TextView tvShortcutBtnMin = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutBtnMin == null) {
        break missingId;
      }

      id = ViewIds.viewIpoSubscribeLine;
      // Declared as a plain View, so any view type with this id is accepted; only its presence is
      // checked.
      View viewIpoSubscribeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewIpoSubscribeLine == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new StockDialogIpoSubscribeNumberBinding((ConstraintLayout) rootView, ctIpoSubscribe,
          llShortcutBtn, rvIpoSubscribe, tvIpoAvailableBalanceValue, tvShortcutBtnMax,
          tvShortcutBtnMin, viewIpoSubscribeLine);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
