/*
 * Wraps the delivered-item layout, whose ConstraintLayout root holds a company-name text, three
 * Group helpers, date, sector and status texts and a divider View. bind resolves the eight
 * children by ID in declaration order and builds the binding only when all of them resolve. The
 * first missing one ends the lookup with a NullPointerException naming its resource. inflate
 * returns the tree either detached or already added to a given parent, and binds it in both cases.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutDeliveredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvCompanyName;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing
   * visibility through these fields affects several children at once.
   */
  @NonNull
  public final Group groupCompanyName;

  @NonNull
  public final Group groupDate;

  @NonNull
  public final Group groupSector;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any view class carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View vDividerLine;

  private StockLayoutDeliveredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvCompanyName, @NonNull Group groupCompanyName,
      @NonNull Group groupDate, @NonNull Group groupSector, @NonNull TextView tvApplyDate,
      @NonNull TextView tvSector, @NonNull TextView tvStatus, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.actvCompanyName = actvCompanyName;
    this.groupCompanyName = groupCompanyName;
    this.groupDate = groupDate;
    this.groupSector = groupSector;
    this.tvApplyDate = tvApplyDate;
    this.tvSector = tvSector;
    this.tvStatus = tvStatus;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutDeliveredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise the inflater uses parent only to build
   * LayoutParams for the root.
   */
  @NonNull
  public static StockLayoutDeliveredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_delivered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutDeliveredItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing ID, skipping
    // the constructor call.
    missingId: {
      id = ViewIds.actv_company_name;
      AppCompatTextView actvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (actvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.group_company_name;
      Group groupCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (groupCompanyName == null) {
        break missingId;
      }

      id = ViewIds.group_date;
      Group groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = ViewIds.group_sector;
      Group groupSector = ViewBindings.findChildViewById(rootView, id);
      if (groupSector == null) {
        break missingId;
      }

      id = ViewIds.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = ViewIds.tv_sector;
      TextView tvSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSector == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StockLayoutDeliveredItemBinding((ConstraintLayout) rootView, actvCompanyName,
          groupCompanyName, groupDate, groupSector, tvApplyDate, tvSector, tvStatus, vDividerLine);
    }
    // getResourceName gives the full resource name, so a failed group_date lookup is reported by
    // that entry name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
