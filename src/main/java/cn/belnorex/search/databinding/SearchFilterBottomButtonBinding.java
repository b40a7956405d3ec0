/*
 * Binds the filter footer: a LinearLayout root holding a reset TextView and a confirm
 * RoundTextView. inflate creates the tree, and bind checks that both ids are present before
 * building the holder. A missing child makes bind throw, naming the id that was not found.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFilterBottomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final RoundTextView tvSure;

  private SearchFilterBottomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReset, @NonNull RoundTextView tvSure) {
    this.rootView = rootView;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the code below decides on attachment and bind always receives
    // the layout's own root.
    View root = inflater.inflate(LayoutIds.search_filter_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ViewIds.tv_sure;
      // Checked only after tv_reset was found; if both are missing, the message names tv_reset.
      RoundTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SearchFilterBottomButtonBinding((LinearLayout) rootView, tvReset, tvSure);
    }
    // The id variable still holds the id whose lookup failed, so the resource name refers to that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
