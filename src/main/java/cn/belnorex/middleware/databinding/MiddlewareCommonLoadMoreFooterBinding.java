/*
 * Binds the load-more list footer: a FrameLayout root holding a failed-loading layout with a retry
 * text, a loading layout, and a no-more layout with a tip text. inflate builds the layout and
 * hands the root to bind. bind finds all five children by id in a fixed order and throws with the
 * first absent id's name. The instance only keeps final references to these views and the root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareCommonLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loadingFailedLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvNoMoreTip;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final LinearLayout viewNoMore;

  private MiddlewareCommonLoadMoreFooterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadingFailedLayout, @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvNoMoreTip, @NonNull TextView tvRetry, @NonNull LinearLayout viewNoMore) {
    this.rootView = rootView;
    this.loadingFailedLayout = loadingFailedLayout;
    this.loadingLayout = loadingLayout;
    this.tvNoMoreTip = tvNoMoreTip;
    this.tvRetry = tvRetry;
    this.viewNoMore = viewNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareCommonLoadMoreFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in this order: failed layout, loading layout, no-more tip, retry, no-more
    // layout. The first null result decides the message. If both tv_no_more_tip and tv_retry are
    // absent, only tv_no_more_tip is reported, because the block exits at the third lookup.
    missingId: {
      id = ResourceIds.loading_failed_layout;
      LinearLayout loadingFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedLayout == null) {
        break missingId;
      }

      id = ResourceIds.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_no_more_tip;
      TextView tvNoMoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = ResourceIds.view_no_more;
      LinearLayout viewNoMore = ViewBindings.findChildViewById(rootView, id);
      if (viewNoMore == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after all five lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new MiddlewareCommonLoadMoreFooterBinding((FrameLayout) rootView,
          loadingFailedLayout, loadingLayout, tvNoMoreTip, tvRetry, viewNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareCommonLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareCommonLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterward when requested. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds2.middleware_common_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
