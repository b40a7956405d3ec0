/*
 * Binds the stock_release_base_info_item layout: a ConstraintLayout root with a RecyclerView and
 * three text views. inflate builds the tree and passes its root to bind, which finds the four
 * children by id in a fixed order and throws a NullPointerException naming the first absent one.
 * The binding only holds references; it sets no adapter, text or visibility, so filling the list
 * and showing tvNoData happen outside it.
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

public final class StockReleaseBaseInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as found; no adapter or LayoutManager is attached here, so the list shows nothing until
   * they are set.
   */
  @NonNull
  public final RecyclerView rvReleaseBaseInfo;

  @NonNull
  public final TextView tvBasicInformation;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvNoData;

  private StockReleaseBaseInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReleaseBaseInfo, @NonNull TextView tvBasicInformation,
      @NonNull TextView tvCheck, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvReleaseBaseInfo = rvReleaseBaseInfo;
    this.tvBasicInformation = tvBasicInformation;
    this.tvCheck = tvCheck;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockReleaseBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockReleaseBaseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so bind receives the layout root; when attachToParent is true
    // the parent must be non-null.
    View root = inflater.inflate(ResourceIds.stock_release_base_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockReleaseBaseInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // With rv_release_base_info present but tv_basic_information and tv_no_data missing, the
      // checks stop at tv_basic_information and only that id appears in the message.
      id = ViewIds.rv_release_base_info;
      RecyclerView rvReleaseBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseBaseInfo == null) {
        break missingId;
      }

      id = ViewIds.tv_basic_information;
      TextView tvBasicInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInformation == null) {
        break missingId;
      }

      id = ViewIds.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout; the cast is the last step, after every child is found.
      return new StockReleaseBaseInfoItemBinding((ConstraintLayout) rootView, rvReleaseBaseInfo,
          tvBasicInformation, tvCheck, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
