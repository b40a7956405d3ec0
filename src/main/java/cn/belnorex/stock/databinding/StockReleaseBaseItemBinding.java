/*
 * Binds the stock_release_base_item layout: a ConstraintLayout root holding a RecyclerView, a
 * title, a subtitle and a no-data text view. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind, which resolves the four children by id and stores them in
 * final fields. A failed lookup throws a NullPointerException naming the id, so no partly filled
 * binding is returned.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockReleaseBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Returned without adapter or LayoutManager; any switch between this list and tvNoData is not
   * done here.
   */
  @NonNull
  public final RecyclerView rvReleaseBase;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSubTitle;

  private StockReleaseBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReleaseBase, @NonNull TextView tvBasicTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.rvReleaseBase = rvReleaseBase;
    this.tvBasicTitle = tvBasicTitle;
    this.tvNoData = tvNoData;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockReleaseBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockReleaseBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; a given
    // parent still provides its LayoutParams.
    View root = inflater.inflate(ResourceIds.stock_release_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockReleaseBaseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with tv_no_data and tv_sub_title both missing,
      // tv_no_data is found absent first and is the one named.
      id = ViewIds.rv_release_base;
      RecyclerView rvReleaseBase = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseBase == null) {
        break missingId;
      }

      id = ViewIds.tv_basic_title;
      TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new StockReleaseBaseItemBinding((ConstraintLayout) rootView, rvReleaseBase,
          tvBasicTitle, tvNoData, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
