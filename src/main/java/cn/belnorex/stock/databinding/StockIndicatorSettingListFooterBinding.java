/*
 * Binds a footer layout whose FrameLayout root must contain one text view, tvRestore. inflate
 * creates the layout, and bind either returns a binding with the root and that view or throws
 * naming the missing ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockIndicatorSettingListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRestore;

  private StockIndicatorSettingListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockIndicatorSettingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockIndicatorSettingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stockIndicatorSettingListFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockIndicatorSettingListFooterBinding bind(@NonNull View rootView) {
    // With only one lookup, the labelled block still sends a failure through the shared error path
    // below.
    int id;
    missingId: {
      id = ViewIds.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after tvRestore was found.
      return new StockIndicatorSettingListFooterBinding((FrameLayout) rootView, tvRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
