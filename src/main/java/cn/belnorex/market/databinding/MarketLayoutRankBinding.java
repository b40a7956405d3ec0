/*
 * Binds a rank layout with a FrameLayout root, a tip text, a list and a line view to typed fields.
 * bind checks each id under the root in order and throws with the resource name of the first
 * missing view; the inflate overloads create the tree and defer to bind.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

/**
 * Private construction means a held instance always has all three views.
 */
public final class MarketLayoutRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actvCommonTip;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final View vCommonLine;

  private MarketLayoutRankBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actvCommonTip, @NonNull RecyclerView rvRank,
      @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.actvCommonTip = actvCommonTip;
    this.rvRank = rvRank;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the parent only supplies layout params; when attachToParent is
    // true it must be non-null for addView.
    View root = inflater.inflate(LayoutIds2.market_layout_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutRankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found,
      // such as rv_rank when only the list is absent.
      id = ViewIds.actv_common_tip;
      AppCompatTextView actvCommonTip = ViewBindings.findChildViewById(rootView, id);
      if (actvCommonTip == null) {
        break missingId;
      }

      id = ViewIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast, after all three lookups have passed.
      return new MarketLayoutRankBinding((FrameLayout) rootView, actvCommonTip, rvRank,
          vCommonLine);
    }
    // Gives the package:id/entry name of the stored id, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
