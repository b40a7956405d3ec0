/*
 * Binds the detail screen's layout, a NestedScrollView holding a LinearLayout body, to typed
 * fields; inflate builds the tree, and bind checks for the body and wraps both views.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBody;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView svLayout;

  private StockFragmentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llBody, @NonNull NestedScrollView svLayout) {
    this.rootView = rootView;
    this.llBody = llBody;
    this.svLayout = svLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    // ll_body is the only id looked up, so it is the only name that can appear in the missing-view
    // message.
    missingId: {
      id = ViewIds.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException.
      NestedScrollView svLayout = (NestedScrollView) rootView;

      return new StockFragmentDetailBinding((NestedScrollView) rootView, llBody, svLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
