/*
 * Binds the stock_news_list_footer layout, whose LinearLayout root doubles as llLoadingComplete
 * and whose only looked-up child is tv_hint. inflate creates the tree and hands its root to bind,
 * which throws a NullPointerException naming tv_hint if that child is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockNewsListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup, so changes
   * to it also affect getRoot().
   */
  @NonNull
  public final LinearLayout llLoadingComplete;

  @NonNull
  public final TextView tvHint;

  private StockNewsListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingComplete, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.llLoadingComplete = llLoadingComplete;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so bind gets the layout root rather than the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_news_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewsListFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // No lookup here, so this field can never be the reported missing id; a root that is not a
      // LinearLayout throws ClassCastException before tv_hint is checked.
      LinearLayout ll_loading_complete = (LinearLayout) rootView;

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new StockNewsListFooterBinding((LinearLayout) rootView, ll_loading_complete, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
