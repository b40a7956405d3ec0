/*
 * Binds trade_tab_section_title_layout, a RelativeLayout holding a see-more ImageView and a
 * section title TextView. bind looks up the two children by id, failing with the first missing
 * id's resource name, and fills rootView and rlTitleContainer with the same root object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

public final class TradeTabSectionTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeeMore;

  /**
   * Same object that getRoot returns, so a change made through either reference affects one view.
   */
  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tvSectionTitle;

  private TradeTabSectionTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeeMore, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
    this.rlTitleContainer = rlTitleContainer;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabSectionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabSectionTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params, and attachToParent true needs a
    // non-null parent for the add below.
    View root = inflater.inflate(R.layout.trade_tab_section_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabSectionTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivSeeMore then tvSectionTitle, so when both are absent the exception names
    // ivSeeMore.
    missingId: {
      id = R.id.ivSeeMore;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      // The root view itself serves as the title container.
      RelativeLayout rlTitleContainer = (RelativeLayout) rootView;

      // rlTitleContainer involves no lookup, so it can never be the id reported by the
      // missing-view path.
      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new TradeTabSectionTitleLayoutBinding((RelativeLayout) rootView, ivSeeMore,
          rlTitleContainer, tvSectionTitle);
    }
    // The resource name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
