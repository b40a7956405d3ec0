/*
 * Holds the views of the trade_tab_best_return_fund section under a LinearLayout root: a title, a
 * RadioGroup, a RecyclerView and the tvShowMore text. inflate produces the root, and bind resolves
 * the four children by id in a fixed order, throwing on the first missing one. It then stores them
 * through the private constructor as public final fields.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

public final class TradeTabBestReturnFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only the RecyclerView itself is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShowMore;

  private TradeTabBestReturnFundBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabBestReturnFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabBestReturnFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the layout params while attach stays false. Attaching is left to the addView
    // below, so attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.trade_tab_best_return_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabBestReturnFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioGroup;
      // findChildViewById searches only under rootView and returns null on no match, which
      // triggers the break to the exception below.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new TradeTabBestReturnFundBinding((LinearLayout) rootView, radioGroup, recyclerView,
          title, tvShowMore);
    }
    // Example: with title absent, radioGroup and recyclerView resolve, id is R.id.title at the
    // break, and the message reports it in package:id/title form. tvShowMore is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
