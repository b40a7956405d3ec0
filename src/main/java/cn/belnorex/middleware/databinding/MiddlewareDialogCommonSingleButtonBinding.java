/*
 * Wraps the single-button dialog layout in an object that holds typed references to its root,
 * title, content, button and divider, so callers don't repeat view lookups. Each inflate method
 * builds the view tree and passes it to bind. bind can also be called on a tree inflated
 * elsewhere. bind finds each required child by ID and either returns an instance with every field
 * set or throws, naming the first ID it could not find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogCommonSingleButtonBinding implements ViewBinding {
  /**
   * This is the same object as rclDialogContainer, because bind passes the root for both.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  @NonNull
  public final RoundTextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * A nested binding built from the view found under v_divider_line. The raw view itself is not
   * kept.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found.
   */
  private MiddlewareDialogCommonSingleButtonBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclDialogContainer, @NonNull RoundTextView tvDialogBtn,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.rclDialogContainer = rclDialogContainer;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogCommonSingleButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogCommonSingleButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView is called separately because with true the inflater
    // would return the parent instead of the layout's own root. The parent is still passed so the
    // root gets layout params. When attachToParent is true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonSingleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks straight out of this labeled block to the throw below. At that
    // point id still holds the ID that was just tried.
    missingId: {
      // The container ID belongs to the root itself, and findChildViewById searches only below the
      // root, so the root is cast instead of looked up. A root of any other type throws
      // ClassCastException before any lookup runs.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.tv_dialog_btn;
      RoundTextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      return new MiddlewareDialogCommonSingleButtonBinding((RoundConstraintLayout) rootView, rclDialogContainer, tvDialogBtn, tvDialogContent, tvDialogTitle, binding_vDividerLine);
    }
    // Example: if the layout has tv_dialog_btn but lacks tv_dialog_content, id stays at
    // tv_dialog_content and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
