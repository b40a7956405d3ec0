/*
 * Gives typed access to the stock foldin formation layout. inflate builds the tree and passes it
 * to bind. bind requires a CheckBox and a RecyclerView by id, casts the root into a named field,
 * and throws an error naming the first absent child. A successful bind yields non-null fields, and
 * getRoot returns the LinearLayout root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 *
 * @see app.res.ResourceIds#STOCK_FRAGMENT_STOCK_FOLDIN_FORMATION_LAYOUT
 */
public final class StockFragmentStockFoldinFormationLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final CheckBox cbFold;

  /**
   * The same view as rootView: bind fills it by casting the root, not by an id search.
   */
  @NonNull public final LinearLayout marketStockInformationItemLayout;

  @NonNull public final RecyclerView rvStockInformation;

  private StockFragmentStockFoldinFormationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFold, @NonNull LinearLayout marketStockInformationItemLayout,
      @NonNull RecyclerView rvStockInformation) {
    this.rootView = rootView;
    this.cbFold = cbFold;
    this.marketStockInformationItemLayout = marketStockInformationItemLayout;
    this.rvStockInformation = rvStockInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockFoldinFormationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockFoldinFormationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params while leaving attachment to the addView below, which needs
    // parent non-null if attachToParent is true.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_STOCK_FOLDIN_FORMATION_LAYOUT, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockFoldinFormationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups store their ids first, so a break leaves id naming whichever view was
    // missing: CB_FOLD if the checkbox is absent, otherwise RV_STOCK_INFORMATION.
    missingId: {
      id = ViewIds.CB_FOLD;
      CheckBox cbFold = ViewBindings.findChildViewById(rootView, id);
      if (cbFold == null) {
        break missingId;
      }

      // Cast after the cbFold check, so a missing cbFold is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout marketStockInformationItemLayout = (LinearLayout) rootView;

      id = ViewIds.RV_STOCK_INFORMATION;
      RecyclerView rvStockInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvStockInformation == null) {
        break missingId;
      }

      // The root is handed over twice, as rootView and as marketStockInformationItemLayout.
      return new StockFragmentStockFoldinFormationLayoutBinding((LinearLayout) rootView, cbFold,
          marketStockInformationItemLayout, rvStockInformation);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
