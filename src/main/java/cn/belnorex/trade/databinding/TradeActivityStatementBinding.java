/*
 * Gives typed, non-null access to the four views of the trade_activity_statement layout. Either
 * inflate overload inflates the layout and passes its root to bind, which can also wrap a root
 * inflated elsewhere. bind checks each child in order and builds the instance only when all are
 * present, otherwise throwing with the name of the first missing id.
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

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeStatement;

  /**
   * Exposed as plain TextView fields; the binding sets no text or listeners on them.
   */
  @NonNull
  public final TextView tvDailyStatement;

  @NonNull
  public final TextView tvMonthlyStatement;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private TradeActivityStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeStatement, @NonNull TextView tvDailyStatement,
      @NonNull TextView tvMonthlyStatement, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctTradeStatement = ctTradeStatement;
    this.tvDailyStatement = tvDailyStatement;
    this.tvMonthlyStatement = tvMonthlyStatement;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.trade_activity_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id unchanged; for example, a missing
    // tvMonthlyStatement leaves id at ViewIds.tvMonthlyStatement, and virtualStatusBar is never
    // looked up.
    missingId: {
      id = ViewIds.ctTradeStatement;
      CustomToolbar ctTradeStatement = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeStatement == null) {
        break missingId;
      }

      id = ViewIds.tvDailyStatement;
      TextView tvDailyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyStatement == null) {
        break missingId;
      }

      id = ViewIds.tvMonthlyStatement;
      TextView tvMonthlyStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyStatement == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and fails with ClassCastException for any other
      // type.
      return new TradeActivityStatementBinding((ConstraintLayout) rootView, ctTradeStatement,
          tvDailyStatement, tvMonthlyStatement, virtualStatusBar);
    }
    // The readable resource name goes into the message instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
