/*
 * Holds typed references to the views of one ranked fund row in the
 * trade_fund_tab_best_return_fund_item layout: rank icon, name, asset class and return texts, four
 * guidelines, and an included separator wrapped in its own binding. The inflate overloads create
 * the ConstraintLayout root and pass it to bind. bind looks up each child by id, fails on the
 * first missing id, and otherwise hands every reference to the private constructor.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import cn.belnorex.supery.R;

public final class TradeFundTabBestReturnFundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView ivRankIcon;

  /**
   * This is a nested binding for the included separator layout, not a plain View, so callers reach
   * the separator's own views through this object.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLine;

  @NonNull
  public final TextView tvAssetClass;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturn;

  private TradeFundTabBestReturnFundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBottom, @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull Guideline guideTop, @NonNull ImageView ivRankIcon,
      @NonNull MiddlewareSeparator10LineBinding separatorLine, @NonNull TextView tvAssetClass,
      @NonNull TextView tvName, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.guideTop = guideTop;
    this.ivRankIcon = ivRankIcon;
    this.separatorLine = separatorLine;
    this.tvAssetClass = tvAssetClass;
    this.tvName = tvName;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFundTabBestReturnFundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFundTabBestReturnFundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_fund_tab_best_return_fund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFundTabBestReturnFundItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a break out of the labeled block leaves
    // it naming exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.guideBottom;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to Guideline unchecked, so a view of another class under this id
      // fails here with ClassCastException rather than at its first use.
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }
      // The included root is found like any other child and then passed to
      // MiddlewareSeparator10LineBinding.bind, so the included view must still carry the
      // separatorLine id.
      MiddlewareSeparator10LineBinding binding_separatorLine = MiddlewareSeparator10LineBinding.bind(separatorLine);

      id = R.id.tvAssetClass;
      TextView tvAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded, and the cast requires the layout
      // root to remain a ConstraintLayout.
      return new TradeFundTabBestReturnFundItemBinding((ConstraintLayout) rootView, guideBottom,
          guideLeft, guideRight, guideTop, ivRankIcon, binding_separatorLine, tvAssetClass, tvName,
          tvReturn);
    }
    // Only the first missing view in lookup order is reported. For example, if tvName and tvReturn
    // were both absent, the message would name tvName, and once tvName is restored the next bind
    // would still fail on tvReturn. getResourceName yields the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
