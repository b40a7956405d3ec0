/*
 * Binds the recommend-item footer layout, a RelativeLayout root with a close icon and a source
 * text view. bind is the one place the views are resolved. The inflate overloads call it after
 * inflating, and the single-thumbnail binding in this package calls it on its included footer
 * view, so its missing-view errors can surface from that caller too.
 */
package cn.belnorex.news.databinding;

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

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutRecommendItemFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSource;

  private NewsLayoutRecommendItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutRecommendItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutRecommendItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_recommend_item_footer, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutRecommendItemFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // iv_close is checked before tv_source; if both are missing, iv_close is reported.
      id = IdRes2.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes2.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Only reached once both children exist; a root that is not a RelativeLayout fails the cast.
      return new NewsLayoutRecommendItemFooterBinding((RelativeLayout) rootView, ivClose, tvSource);
    }
    // The message is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
