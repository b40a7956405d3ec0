/*
 * Turns a stock plate layout resource into typed view references. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and throws an error naming the first
 * one it cannot find; otherwise it builds an immutable holder. The constructor is private, so bind
 * is the only way to get an instance, and every public field is non-null once one exists. getRoot
 * hands back the top-level ConstraintLayout for the caller to attach or display.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 *
 * @see app.res.ResourceIds#STOCK_FRAGMENT_PLATE_BEFORE_LATER_LAYOUT
 */
public final class StockFragmentPlateBeforeLaterLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree, kept private and exposed through getRoot so callers
   * treat the layout as a whole.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root rather than looking it up, so the root gets a
   * named field next to its children.
   */
  @NonNull public final ConstraintLayout clPlateBeforeLaterLayout;

  @NonNull public final ImageView ivIcon;

  @NonNull public final RecyclerView rvPlateBeforeLater;

  @NonNull public final TextView tvTitle;

  @NonNull public final View vHorizontalDividerLine;

  @NonNull public final View vVerticalDividerLine;

  private StockFragmentPlateBeforeLaterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlateBeforeLaterLayout, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvPlateBeforeLater, @NonNull TextView tvTitle,
      @NonNull View vHorizontalDividerLine, @NonNull View vVerticalDividerLine) {
    this.rootView = rootView;
    this.clPlateBeforeLaterLayout = clPlateBeforeLaterLayout;
    this.ivIcon = ivIcon;
    this.rvPlateBeforeLater = rvPlateBeforeLater;
    this.tvTitle = tvTitle;
    this.vHorizontalDividerLine = vHorizontalDividerLine;
    this.vVerticalDividerLine = vVerticalDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentPlateBeforeLaterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentPlateBeforeLaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view yet. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_PLATE_BEFORE_LATER_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentPlateBeforeLaterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // holding the first view not found. If ivIcon exists but rvPlateBeforeLater does not, id is
    // RV_PLATE_BEFORE_LATER and the message names that view.
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child is searched.
      ConstraintLayout clPlateBeforeLaterLayout = (ConstraintLayout) rootView;

      id = ViewIds.IV_ICON;
      // The result type comes from the variable, so a view with this id but another class fails
      // with ClassCastException, not with the missing-view error.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.RV_PLATE_BEFORE_LATER;
      RecyclerView rvPlateBeforeLater = ViewBindings.findChildViewById(rootView, id);
      if (rvPlateBeforeLater == null) {
        break missingId;
      }

      id = ViewIds.TV_TITLE;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.V_HORIZONTAL_DIVIDER_LINE;
      View vHorizontalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDividerLine == null) {
        break missingId;
      }

      id = ViewIds.V_VERTICAL_DIVIDER_LINE;
      View vVerticalDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDividerLine == null) {
        break missingId;
      }

      return new StockFragmentPlateBeforeLaterLayoutBinding((ConstraintLayout) rootView,
          clPlateBeforeLaterLayout, ivIcon, rvPlateBeforeLater, tvTitle, vHorizontalDividerLine,
          vVerticalDividerLine);
    }
    // Turns the stored id into its resource name so the exception text identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
