/*
 * Holds typed references to a RelativeLayout root and its four text views, resolved once when the
 * binding is built. The inflate overloads produce the tree and forward it to bind. bind finds the
 * four ids in order and returns an instance only if all of them exist. The first missing id ends
 * the search with a NullPointerException naming it.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutFeaturedStockMoveViewBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, matching the cast in bind. A layout whose top view
   * is another type throws ClassCastException during binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final AppCompatTextView tvStockRatio;

  @NonNull
  public final TextView tvUpdateTime;

  private NewsLayoutFeaturedStockMoveViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvStockName,
      @NonNull AppCompatTextView tvStockRatio, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvStockName = tvStockName;
    this.tvStockRatio = tvStockRatio;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFeaturedStockMoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutFeaturedStockMoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so this method always gets
    // the layout root back for bind.
    View root = inflater.inflate(LayoutIdConstants.news_layout_featured_stock_move_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFeaturedStockMoveViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // For example, a tree with tv_content and tv_stock_name but no tv_stock_ratio breaks out at
    // the third check with id still set to tv_stock_ratio. That id's resource name then goes into
    // the message.
    missingId: {
      id = IdRes2.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes2.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = IdRes2.tv_stock_ratio;
      // The generic lookup result is cast on assignment, so the view under this id must be an
      // AppCompatTextView or a subclass, or ClassCastException is thrown.
      AppCompatTextView tvStockRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRatio == null) {
        break missingId;
      }

      id = IdRes2.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new NewsLayoutFeaturedStockMoveViewBinding((RelativeLayout) rootView, tvContent,
          tvStockName, tvStockRatio, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
