/*
 * Gives typed access to the row used when importing stocks: a LinearLayout root holding a
 * selection checkbox and the stock code and name texts. Either inflate overload loads the layout
 * and hands the root to bind. bind finds each child by ID and builds the binding only when all
 * three exist, otherwise it throws. The instance then holds fixed references, so callers can set
 * the texts and read the checkbox without further lookups.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutImportStockItemBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot and is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbWatchlistSelect;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  private WatchlistLayoutImportStockItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbWatchlistSelect, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.cbWatchlistSelect = cbWatchlistSelect;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutImportStockItemBinding bind(@NonNull View rootView) {
    // The id variable is reassigned before each lookup, so when a lookup fails it still holds the
    // ID that was not found. The labeled block lets every failure jump to one shared error path.
    // For example, if the checkbox is found but tvStockCode is not, id equals tvStockCodeId when
    // the break happens.
    int id;
    missingId: {
      id = WatchlistIds.cbWatchlistSelectId;
      CheckBox cbWatchlistSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbWatchlistSelect == null) {
        break missingId;
      }

      id = WatchlistIds.tvStockCodeId;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = WatchlistIds.tvStockNameId;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeed. A root that is not a
      // LinearLayout fails the cast here with ClassCastException.
      return new WatchlistLayoutImportStockItemBinding((LinearLayout) rootView, cbWatchlistSelect,
          tvStockCode, tvStockName);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WatchlistLayoutImportStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutImportStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only on request. The parent is
    // still passed so its layout params apply.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutImportStockItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
