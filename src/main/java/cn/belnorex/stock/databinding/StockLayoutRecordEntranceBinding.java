/*
 * Binds a layout whose root is itself a RecyclerView. bind needs no ID lookups: it uses the root
 * both as the binding root and as the list field. inflate creates the view and passes it to bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockLayoutRecordEntranceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcvRecordEntrance;

  private StockLayoutRecordEntranceBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvRecordEntrance) {
    this.rootView = rootView;
    this.rcvRecordEntrance = rcvRecordEntrance;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutRecordEntranceBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", because no lookup exists that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so rcvRecordEntrance and getRoot return the same object. A root
    // that is not a RecyclerView throws a ClassCastException here.
    RecyclerView rcvRecordEntrance = (RecyclerView) rootView;

    return new StockLayoutRecordEntranceBinding((RecyclerView) rootView, rcvRecordEntrance);
  }

  @NonNull
  public static StockLayoutRecordEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutRecordEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The list is inflated detached and added to the parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stockLayoutRecordEntranceId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
