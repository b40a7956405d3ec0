/*
 * Binds the title-hint layout, a LinearLayout holding a close button, a title and a text view, to
 * typed fields. inflate creates the tree without attaching, and bind resolves the three children
 * by id. It fails fast with the missing view's name when one is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareActivityCommonTitleHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private MiddlewareActivityCommonTitleHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibClose, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityCommonTitleHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityCommonTitleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the optional addView below does it
    // instead, so attachToParent true requires a parent.
    View root = inflater.inflate(LayoutIds.middlewareActivityCommonTitleHint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareActivityCommonTitleHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, text, then title. The labeled block is left at the first null,
    // with id still naming that view.
    missingId: {
      id = ResourceIds.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = ResourceIds.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new MiddlewareActivityCommonTitleHintBinding((LinearLayout) rootView, ibClose, tvText,
          tvTitle);
    }
    // Converts the failing id into its full resource name, so the exception tells which of the
    // three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
