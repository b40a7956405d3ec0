/*
 * Binds the loading layout: a FrameLayout root that holds a CardView and a TextView for the tip
 * text. bind looks up both children by id under the root in a fixed order. The first one not found
 * ends the lookup and causes a NullPointerException naming that resource. The root is cast and the
 * holder built only when both are found.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView rllContainer;

  @NonNull
  public final TextView tvLoadingTips;

  private MiddlewareDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CardView rllContainer, @NonNull TextView tvLoadingTips) {
    this.rootView = rootView;
    this.rllContainer = rllContainer;
    this.tvLoadingTips = tvLoadingTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the tip text, so if both are absent the error names this
      // id.
      id = ResourceIds.rll_container;
      CardView rllContainer = ViewBindings.findChildViewById(rootView, id);
      if (rllContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_loading_tips;
      TextView tvLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a missing child is reported ahead of a wrongly typed
      // root.
      return new MiddlewareDialogLoadingBinding((FrameLayout) rootView, rllContainer, tvLoadingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
