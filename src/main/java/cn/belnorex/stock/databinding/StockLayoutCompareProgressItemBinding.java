/*
 * Binds one compare progress row, rooted in a RelativeLayout, to a middle LinearLayout, a
 * ProgressBar and three TextViews. inflate builds the row from the layout resource and always
 * finishes in bind. bind resolves the five children by ID in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first ID not found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutCompareProgressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMiddleLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private StockLayoutCompareProgressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMiddleLayout, @NonNull ProgressBar progress,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llMiddleLayout = llMiddleLayout;
    this.progress = progress;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutCompareProgressItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutCompareProgressItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView. A true
    // attachToParent with a null parent therefore throws a NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.stock_layout_compare_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutCompareProgressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Every null lookup breaks past the constructor. Since id is assigned just before each lookup,
    // it then holds the failing ID. For example, if ll_middle_layout and progress are found but
    // tv_number is absent, the message names tv_number.
    missingId: {
      id = ViewIds.ll_middle_layout;
      LinearLayout llMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLayout == null) {
        break missingId;
      }

      // The result is cast to ProgressBar on assignment, so a view of another type with this ID
      // raises ClassCastException rather than breaking.
      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast requires the root to be a
      // RelativeLayout.
      return new StockLayoutCompareProgressItemBinding((RelativeLayout) rootView, llMiddleLayout,
          progress, tvNumber, tvTitle, tvValue);
    }
    // Runs only after a break, converting the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
