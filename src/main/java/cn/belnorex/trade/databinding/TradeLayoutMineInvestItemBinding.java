/*
 * Binds the trade_layout_mine_invest_item layout: a ConstraintLayout root with three text views
 * and an included separator. bind finds each child by ID. It wraps the separator view in its own
 * MiddlewareSeparator10LineBinding, so the outer binding holds a nested binding there rather than
 * a raw view. A missing child ends binding with a NullPointerException that names its ID.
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

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutMineInvestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding rather than a View, so callers reach the separator's root and children through it.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLine;

  @NonNull
  public final TextView tvIsin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturn;

  private TradeLayoutMineInvestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiddlewareSeparator10LineBinding separatorLine, @NonNull TextView tvIsin,
      @NonNull TextView tvName, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.separatorLine = separatorLine;
    this.tvIsin = tvIsin;
    this.tvName = tvName;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutMineInvestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutMineInvestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, which bind needs. If attaching, the next line
    // adds it and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_layout_mine_invest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutMineInvestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.separatorLine;
      // Typed as a plain View, because the nested binding's bind decides what type the separator's
      // root must be.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }
      // Runs before the text views are looked up. Any exception from the nested bind therefore
      // surfaces ahead of a missing-ID error for tvIsin, tvName or tvReturn.
      MiddlewareSeparator10LineBinding binding_separatorLine = MiddlewareSeparator10LineBinding.bind(separatorLine);

      id = ViewIds.tvIsin;
      TextView tvIsin = ViewBindings.findChildViewById(rootView, id);
      if (tvIsin == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      return new TradeLayoutMineInvestItemBinding((ConstraintLayout) rootView,
          binding_separatorLine, tvIsin, tvName, tvReturn);
    }
    // id holds the ID of the failed lookup. An exception from inside the nested bind propagates
    // directly and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
