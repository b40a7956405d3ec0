/*
 * Binds one record entry item: a ConstraintLayout root with an icon ImageView and an
 * AppCompatTextView title. inflate creates the item from its layout resource and hands it to bind.
 * bind finds both children by ID before constructing and otherwise throws with the name of the
 * first missing one.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutRecordEntranceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final AppCompatTextView tvRecordTitle;

  private StockLayoutRecordEntranceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecordIcon, @NonNull AppCompatTextView tvRecordTitle) {
    this.rootView = rootView;
    this.ivRecordIcon = ivRecordIcon;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutRecordEntranceItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the failed view. If the icon is
    // missing, the title is never searched for.
    int id;
    missingId: {
      id = ViewIds.ivRecordIconId;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = ViewIds.tvRecordTitleId;
      // The title is typed as AppCompatTextView. A view with this ID of another type fails with a
      // ClassCastException instead of returning null.
      AppCompatTextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The cast requires the root to be a
      // ConstraintLayout.
      return new StockLayoutRecordEntranceItemBinding((ConstraintLayout) rootView, ivRecordIcon,
          tvRecordTitle);
    }
    // The message carries the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockLayoutRecordEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutRecordEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being added. Adding is explicit below
    // and fails if the parent is null.
    View root = inflater.inflate(ResourceIds.stockLayoutRecordEntranceItemId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
