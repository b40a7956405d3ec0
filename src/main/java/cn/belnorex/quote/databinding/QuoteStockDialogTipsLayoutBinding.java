/*
 * Wraps the quote_stock_dialog_tips_layout tree: a FrameLayout root holding a RoundFrameLayout
 * container and a RecyclerView. inflate creates the tree, optionally adds it to a parent, then
 * calls bind. bind resolves both children by id and throws a NullPointerException naming the first
 * missing id, so a returned binding always has both fields set.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import app.resources4.ResourceIdsTwo;
import resources.LayoutIds;

public final class QuoteStockDialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flContainer;

  @NonNull
  public final RecyclerView rvIconTips;

  private QuoteStockDialogTipsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flContainer, @NonNull RecyclerView rvIconTips) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rvIconTips = rvIconTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteStockDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteStockDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so bind always
    // receives the inflated root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.quote_stock_dialog_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteStockDialogTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor; id then still holds the lookup that
    // returned null. For example, when the container is absent, id is flContainer and rvIconTips
    // is never searched.
    missingId: {
      id = ResourceIdsTwo.flContainer;
      RoundFrameLayout flContainer = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIdsTwo.rvIconTips;
      RecyclerView rvIconTips = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIconTips == null) {
        break missingId;
      }

      return new QuoteStockDialogTipsLayoutBinding((FrameLayout) rootView, flContainer,
          rvIconTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
