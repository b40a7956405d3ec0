/*
 * Binds the small compare progress row, rooted in a RelativeLayout, to a help ImageView, a middle
 * LinearLayout, a ProgressBar and three TextViews. inflate builds the row from the layout resource
 * and passes its root to bind. bind looks up the six children by ID, starting with iv_help. It
 * returns a binding only when all six are found; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class StockLayoutCompareProgressSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHelp;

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

  private StockLayoutCompareProgressSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHelp, @NonNull LinearLayout llMiddleLayout,
      @NonNull ProgressBar progress, @NonNull TextView tvNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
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
  public static StockLayoutCompareProgressSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutCompareProgressSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked. A true attachToParent therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_compare_progress_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutCompareProgressSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The break skips the constructor as soon as any lookup returns null. id is reassigned before
    // every lookup, so it identifies the failure. For example, if the layout lacks only iv_help,
    // the very first lookup breaks and the message names iv_help, even when the other five
    // children exist.
    missingId: {
      id = ViewIds.iv_help;
      // The lookup result is cast to ImageView on assignment, so a view of another type with this
      // ID raises ClassCastException.
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ViewIds.ll_middle_layout;
      LinearLayout llMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLayout == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // RelativeLayout, or ClassCastException is raised.
      return new StockLayoutCompareProgressSmallBinding((RelativeLayout) rootView, ivHelp,
          llMiddleLayout, progress, tvNumber, tvTitle, tvValue);
    }
    // Runs only after a break, turning the failing id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
