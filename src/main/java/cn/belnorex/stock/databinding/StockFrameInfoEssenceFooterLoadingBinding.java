/*
 * Binds the info essence footer loading layout: a LinearLayout root containing a nested
 * LinearLayout and a TextView. The inflate overloads inflate the layout and forward it to bind.
 * bind requires both children and reports the first missing id in its exception.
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

public final class StockFrameInfoEssenceFooterLoadingBinding implements ViewBinding {
  /**
   * Held separately from llLoadingProgressBar, which is a child looked up by id and not the root
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingProgressBar;

  @NonNull
  public final TextView text;

  private StockFrameInfoEssenceFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingProgressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.llLoadingProgressBar = llLoadingProgressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFrameInfoEssenceFooterLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFrameInfoEssenceFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(ResourceIds.stock_frame_info_essence_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFrameInfoEssenceFooterLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_loading_progress_bar is searched among the views below the root, so the root's own id
      // would not satisfy this lookup.
      id = ViewIds.ll_loading_progress_bar;
      LinearLayout llLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingProgressBar == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new StockFrameInfoEssenceFooterLoadingBinding((LinearLayout) rootView,
          llLoadingProgressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
