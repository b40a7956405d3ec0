/*
 * Binds the footer layout's ConstraintLayout root, its image view and its two text views into
 * final fields. inflate creates the tree for standalone use. bind also receives included footer
 * views from NewsLayoutInfoBannerBinding and NewsLayoutInfoCalenderItemBinding, and it is where
 * the cast and the three lookups happen.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutInfoViewHolderFooterBinding implements ViewBinding {
  /**
   * When bound from an enclosing binding, this is the included footer view, so that view must
   * itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTag;

  private NewsLayoutInfoViewHolderFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull TextView tvSource, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvSource = tvSource;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutInfoViewHolderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutInfoViewHolderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the footer root, not parent, reaches bind. addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdConstants.news_layout_info_view_holder_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutInfoViewHolderFooterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // If iv_share and tv_source resolve but tv_tag does not, id still holds IdRes2.tv_tag at the
    // break, so the message names it. Enclosing bindings let this exception propagate unchanged.
    missingId: {
      id = IdRes2.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = IdRes2.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = IdRes2.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new NewsLayoutInfoViewHolderFooterBinding((ConstraintLayout) rootView, ivShare,
          tvSource, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
