/*
 * Binds a layout whose content is inflated directly into a caller-supplied parent and exposes its
 * RecyclerView. The parent itself becomes the binding's root, so getRoot returns that container
 * rather than a view created by inflation.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketLayoutIndexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView indexList;

  private MarketLayoutIndexBinding(@NonNull View rootView, @NonNull RecyclerView indexList) {
    this.rootView = rootView;
    this.indexList = indexList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, so index_list ends up among
    // parent's descendants and bind(parent) can find it.
    inflater.inflate(LayoutIds.market_layout_index, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketLayoutIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.index_list;
      RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      return new MarketLayoutIndexBinding(rootView, indexList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
