/*
 * Binds the recommend-last-read layout, which exposes only its RelativeLayout root and no child
 * views. Both inflate overloads end in bind, which checks nothing but the root itself.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.strings.LayoutIdConstants;

public final class NewsLayoutRecommendLastReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NewsLayoutRecommendLastReadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutRecommendLastReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutRecommendLastReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_recommend_last_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutRecommendLastReadBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation, and it fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new NewsLayoutRecommendLastReadBinding((RelativeLayout) rootView);
  }
}
