/*
 * Binds the download dialog layout under a RoundConstraintLayout root. bind finds the progress
 * ratio text, the background download text, the title, the progress bar and a divider in a fixed
 * order. The divider is wrapped in its own MiddlewareSeparator10LineBinding by calling that
 * class's bind. If any of the five lookups fails, a NullPointerException names the first missing
 * resource. Callers reach the divider's views through the nested binding instead of a plain View.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareLayoutDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView progressRatio;

  @NonNull
  public final AppCompatTextView tvBackgroundDownload;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  private MiddlewareLayoutDownloadDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView progressRatio, @NonNull AppCompatTextView tvBackgroundDownload,
      @NonNull TextView tvTitle, @NonNull ProgressBar updateProgress,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.progressRatio = progressRatio;
    this.tvBackgroundDownload = tvBackgroundDownload;
    this.tvTitle = tvTitle;
    this.updateProgress = updateProgress;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is separate and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.middleware_layout_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutDownloadDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends any failed lookup to the error path. id tracks the id being searched
    // so the message names the first absent view.
    missingId: {
      // The order of lookups decides what is reported. If progress_ratio and update_progress are
      // both missing, only progress_ratio appears in the message.
      id = ResourceIds.progress_ratio;
      TextView progressRatio = ViewBindings.findChildViewById(rootView, id);
      if (progressRatio == null) {
        break missingId;
      }

      id = ResourceIds.tv_background_download;
      AppCompatTextView tvBackgroundDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundDownload == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The generic lookup throws ClassCastException on assignment if the view with this id is not
      // a ProgressBar.
      id = ResourceIds.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The divider is fetched as a plain View first, because its own binding takes a root View.
      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // The divider view is wrapped by the nested binding type's bind. Any checks it makes on that
      // view happen here, before the outer binding is built.
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      // The stored divider field is the nested binding, not the View found above. The root cast
      // throws ClassCastException if the root is not a RoundConstraintLayout.
      return new MiddlewareLayoutDownloadDialogBinding((RoundConstraintLayout) rootView,
          progressRatio, tvBackgroundDownload, tvTitle, updateProgress, binding_vDividerLine);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
