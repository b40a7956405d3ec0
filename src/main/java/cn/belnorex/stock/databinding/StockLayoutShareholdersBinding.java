/*
 * Gives typed access to a layout made of a single ShareholdersView root with no identified
 * children, so bind only needs to check and cast the view it is handed.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.ShareholdersView;

import app.res.ResourceIds;

public final class StockLayoutShareholdersBinding implements ViewBinding {
  @NonNull
  private final ShareholdersView rootView;

  private StockLayoutShareholdersBinding(@NonNull ShareholdersView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShareholdersView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutShareholdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutShareholdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the returned root, not the parent, reaches bind;
    // parent still supplies layout parameters when non-null.
    View root = inflater.inflate(ResourceIds.stockLayoutShareholders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutShareholdersBinding bind(@NonNull View rootView) {
    // A null view is rejected up front, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockLayoutShareholdersBinding((ShareholdersView) rootView);
  }
}
