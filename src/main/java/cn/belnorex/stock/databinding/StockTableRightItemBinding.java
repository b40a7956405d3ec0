/*
 * Wraps one inflated row layout of twenty-one text cells and gives typed references to its views,
 * so callers can set cell text without repeated id lookups. Either inflate method inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind resolves every child by
 * id and builds the instance through the private constructor. The binding holds only references
 * fixed at construction, and the views stay owned by the view hierarchy. If any required child is
 * absent, bind throws before an instance exists, so a returned binding never has a null field.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockTableRightItemBinding implements ViewBinding {
  /**
   * The row's top-level view; bind passes the same object here and to rightData, so both fields
   * reference one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: it is the root view cast, so anything done through this field acts on the
   * whole row container.
   */
  @NonNull
  public final LinearLayout rightData;

  /**
   * Cells 0 through 20 are each resolved by their own id in bind; the digits in the field names
   * follow the id names, not the order in which they are checked or passed.
   */
  @NonNull
  public final TextView tvTableContentRightTitle0;

  @NonNull
  public final TextView tvTableContentRightTitle1;

  @NonNull
  public final TextView tvTableContentRightTitle10;

  @NonNull
  public final TextView tvTableContentRightTitle11;

  @NonNull
  public final TextView tvTableContentRightTitle12;

  @NonNull
  public final TextView tvTableContentRightTitle13;

  @NonNull
  public final TextView tvTableContentRightTitle14;

  @NonNull
  public final TextView tvTableContentRightTitle15;

  @NonNull
  public final TextView tvTableContentRightTitle16;

  @NonNull
  public final TextView tvTableContentRightTitle17;

  @NonNull
  public final TextView tvTableContentRightTitle18;

  @NonNull
  public final TextView tvTableContentRightTitle19;

  @NonNull
  public final TextView tvTableContentRightTitle2;

  @NonNull
  public final TextView tvTableContentRightTitle20;

  @NonNull
  public final TextView tvTableContentRightTitle3;

  @NonNull
  public final TextView tvTableContentRightTitle4;

  @NonNull
  public final TextView tvTableContentRightTitle5;

  @NonNull
  public final TextView tvTableContentRightTitle6;

  @NonNull
  public final TextView tvTableContentRightTitle7;

  @NonNull
  public final TextView tvTableContentRightTitle8;

  @NonNull
  public final TextView tvTableContentRightTitle9;

  /**
   * Arguments follow the string order of the names (0, 1, 10 … 19, 2, 20, 3 … 9), matching the
   * call in bind; swapping two TextView arguments would still compile but would bind the wrong
   * cells.
   */
  private StockTableRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rightData, @NonNull TextView tvTableContentRightTitle0,
      @NonNull TextView tvTableContentRightTitle1, @NonNull TextView tvTableContentRightTitle10,
      @NonNull TextView tvTableContentRightTitle11, @NonNull TextView tvTableContentRightTitle12,
      @NonNull TextView tvTableContentRightTitle13, @NonNull TextView tvTableContentRightTitle14,
      @NonNull TextView tvTableContentRightTitle15, @NonNull TextView tvTableContentRightTitle16,
      @NonNull TextView tvTableContentRightTitle17, @NonNull TextView tvTableContentRightTitle18,
      @NonNull TextView tvTableContentRightTitle19, @NonNull TextView tvTableContentRightTitle2,
      @NonNull TextView tvTableContentRightTitle20, @NonNull TextView tvTableContentRightTitle3,
      @NonNull TextView tvTableContentRightTitle4, @NonNull TextView tvTableContentRightTitle5,
      @NonNull TextView tvTableContentRightTitle6, @NonNull TextView tvTableContentRightTitle7,
      @NonNull TextView tvTableContentRightTitle8, @NonNull TextView tvTableContentRightTitle9) {
    this.rootView = rootView;
    this.rightData = rightData;
    this.tvTableContentRightTitle0 = tvTableContentRightTitle0;
    this.tvTableContentRightTitle1 = tvTableContentRightTitle1;
    this.tvTableContentRightTitle10 = tvTableContentRightTitle10;
    this.tvTableContentRightTitle11 = tvTableContentRightTitle11;
    this.tvTableContentRightTitle12 = tvTableContentRightTitle12;
    this.tvTableContentRightTitle13 = tvTableContentRightTitle13;
    this.tvTableContentRightTitle14 = tvTableContentRightTitle14;
    this.tvTableContentRightTitle15 = tvTableContentRightTitle15;
    this.tvTableContentRightTitle16 = tvTableContentRightTitle16;
    this.tvTableContentRightTitle17 = tvTableContentRightTitle17;
    this.tvTableContentRightTitle18 = tvTableContentRightTitle18;
    this.tvTableContentRightTitle19 = tvTableContentRightTitle19;
    this.tvTableContentRightTitle2 = tvTableContentRightTitle2;
    this.tvTableContentRightTitle20 = tvTableContentRightTitle20;
    this.tvTableContentRightTitle3 = tvTableContentRightTitle3;
    this.tvTableContentRightTitle4 = tvTableContentRightTitle4;
    this.tvTableContentRightTitle5 = tvTableContentRightTitle5;
    this.tvTableContentRightTitle6 = tvTableContentRightTitle6;
    this.tvTableContentRightTitle7 = tvTableContentRightTitle7;
    this.tvTableContentRightTitle8 = tvTableContentRightTitle8;
    this.tvTableContentRightTitle9 = tvTableContentRightTitle9;
  }

  /**
   * Returns the same object stored in rightData.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached row; with no parent given, no container-specific layout parameters are
   * generated.
   */
  @NonNull
  public static StockTableRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static StockTableRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // parent type while this method decides whether to add the view.
    View root = inflater.inflate(ResourceIds.stock_table_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this row layout, not only one from inflate, such as a reused
   * row view; the root must be a LinearLayout.
   */
  @NonNull
  public static StockTableRightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout rightData = (LinearLayout) rootView;

      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = ViewIds.tv_table_content_right_title_0;
      TextView tvTableContentRightTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle0 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_1;
      TextView tvTableContentRightTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle1 == null) {
        break missingId;
      }

      // Lookups run in name string order, so if cells 2 and 10 are both missing, cell 10 is
      // checked first and is the one reported.
      id = ViewIds.tv_table_content_right_title_10;
      TextView tvTableContentRightTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle10 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_11;
      TextView tvTableContentRightTitle11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle11 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_12;
      TextView tvTableContentRightTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle12 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_13;
      TextView tvTableContentRightTitle13 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle13 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_14;
      TextView tvTableContentRightTitle14 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle14 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_15;
      TextView tvTableContentRightTitle15 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle15 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_16;
      TextView tvTableContentRightTitle16 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle16 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_17;
      TextView tvTableContentRightTitle17 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle17 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_18;
      TextView tvTableContentRightTitle18 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle18 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_19;
      TextView tvTableContentRightTitle19 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle19 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_2;
      TextView tvTableContentRightTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_20;
      TextView tvTableContentRightTitle20 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle20 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_3;
      TextView tvTableContentRightTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle3 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_4;
      TextView tvTableContentRightTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle4 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_5;
      TextView tvTableContentRightTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle5 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_6;
      TextView tvTableContentRightTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle6 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_7;
      TextView tvTableContentRightTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle7 == null) {
        break missingId;
      }

      id = ViewIds.tv_table_content_right_title_8;
      TextView tvTableContentRightTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle8 == null) {
        break missingId;
      }

      // Cell 9 is last in string order; reaching the return below means all twenty-one cells were
      // found.
      id = ViewIds.tv_table_content_right_title_9;
      TextView tvTableContentRightTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContentRightTitle9 == null) {
        break missingId;
      }

      // Root is cast again for the rootView field; it is the same object already held as
      // rightData.
      return new StockTableRightItemBinding((LinearLayout) rootView, rightData,
          tvTableContentRightTitle0, tvTableContentRightTitle1, tvTableContentRightTitle10,
          tvTableContentRightTitle11, tvTableContentRightTitle12, tvTableContentRightTitle13,
          tvTableContentRightTitle14, tvTableContentRightTitle15, tvTableContentRightTitle16,
          tvTableContentRightTitle17, tvTableContentRightTitle18, tvTableContentRightTitle19,
          tvTableContentRightTitle2, tvTableContentRightTitle20, tvTableContentRightTitle3,
          tvTableContentRightTitle4, tvTableContentRightTitle5, tvTableContentRightTitle6,
          tvTableContentRightTitle7, tvTableContentRightTitle8, tvTableContentRightTitle9);
    }
    // Converts the numeric id to its full resource name in package:type/entry form so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a handler for that type also catches a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
