/*
 * Wraps the vertical two-button dialog layout: a title, content text, top and bottom buttons and
 * two separator lines, inside a RoundConstraintLayout root. bind treats the root itself as
 * rclDialogContainer and looks up the remaining children by ID in order. It wraps both separator
 * views in MiddlewareSeparator10LineBinding. inflate loads the layout, optionally attaches it to a
 * parent, then calls bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogVerticalTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root here; no ID lookup backs this
   * field.
   */
  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  @NonNull
  public final RoundTextView tvDialogBottomBtn;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvDialogTopBtn;

  /**
   * A nested binding for the separator found under ResourceIds.vDividerLine; the raw view is not
   * kept.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLineTop;

  /**
   * Private, so bind is the only path to an instance.
   */
  private MiddlewareDialogVerticalTwoButtonBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclDialogContainer, @NonNull RoundTextView tvDialogBottomBtn,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull AppCompatTextView tvDialogTopBtn,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine,
      @NonNull MiddlewareSeparator10LineBinding vDividerLineTop) {
    this.rootView = rootView;
    this.rclDialogContainer = rclDialogContainer;
    this.tvDialogBottomBtn = tvDialogBottomBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTopBtn = tvDialogTopBtn;
    this.vDividerLine = vDividerLine;
    this.vDividerLineTop = vDividerLineTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogVerticalTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a RoundConstraintLayout therefore
      // fails with ClassCastException at once, before any missing child can be reported.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;
      // Setting id ahead of each search lets the code after the block report the exact view that
      // was not found.
      id = ResourceIds.tvDialogBottomBtn;
      RoundTextView tvDialogBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBottomBtn == null) {
        break missingId;
      }

      id = ResourceIds.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ResourceIds.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvDialogTopBtn;
      AppCompatTextView tvDialogTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTopBtn == null) {
        break missingId;
      }

      id = ResourceIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // Bound as soon as the view is found, before vDividerLineTop is checked; a later miss
      // discards this result.
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      id = ResourceIds.vDividerLineTop;
      View vDividerLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLineTop == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vDividerLineTop = MiddlewareSeparator10LineBinding.bind(vDividerLineTop);

      return new MiddlewareDialogVerticalTwoButtonBinding((RoundConstraintLayout) rootView,
          rclDialogContainer, tvDialogBottomBtn, tvDialogContent, tvDialogTitle, tvDialogTopBtn,
          binding_vDividerLine, binding_vDividerLineTop);
    }
    // Example: if tvDialogTopBtn is absent, id holds ResourceIds.tvDialogTopBtn here, neither
    // separator was bound, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogVerticalTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogVerticalTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that bind receives
    // the root.
    View root = inflater.inflate(LayoutIds.middlewareDialogVerticalTwoButton, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
