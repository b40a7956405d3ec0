/*
 * Binds one function-entry item: a ConstraintLayout root with a single text view. The inflate
 * overloads build the root and delegate to bind. bind requires that text view among the root's
 * children and throws naming it otherwise.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutPositionFuncEntryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPositionFuncEntry;

  private TradeLayoutPositionFuncEntryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPositionFuncEntry) {
    this.rootView = rootView;
    this.tvPositionFuncEntry = tvPositionFuncEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutPositionFuncEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutPositionFuncEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Adding it to the parent is left to
    // the next check.
    View root = inflater.inflate(LayoutIds.trade_layout_position_func_entry_item, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutPositionFuncEntryItemBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only, so on a break id is always tv_position_func_entry.
    missingId: {
      id = ViewIds.tv_position_func_entry;
      TextView tvPositionFuncEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionFuncEntry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TradeLayoutPositionFuncEntryItemBinding((ConstraintLayout) rootView,
          tvPositionFuncEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
