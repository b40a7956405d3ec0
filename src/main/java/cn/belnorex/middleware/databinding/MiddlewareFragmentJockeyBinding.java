/*
 * Wraps the Jockey fragment layout, whose root is a FailedLoadingEmptyLayout holding a container
 * FrameLayout, a ProgressBar and a BelnoRexWebView. bind looks up those three children by ID and
 * reuses the root itself as flelJockey. It throws a NullPointerException naming the first ID it
 * does not find. inflate loads the layout, optionally attaches it, and delegates to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.bridge.jockey.view.BelnoRexWebView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class MiddlewareFragmentJockeyBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final FrameLayout flJockeyContainer;

  /**
   * The same object as rootView; bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final FailedLoadingEmptyLayout flelJockey;

  @NonNull
  public final ProgressBar progressBarJockey;

  @NonNull
  public final BelnoRexWebView webViewJockey;

  /**
   * Private, so only bind creates instances, after its checks pass.
   */
  private MiddlewareFragmentJockeyBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull FrameLayout flJockeyContainer, @NonNull FailedLoadingEmptyLayout flelJockey,
      @NonNull ProgressBar progressBarJockey, @NonNull BelnoRexWebView webViewJockey) {
    this.rootView = rootView;
    this.flJockeyContainer = flJockeyContainer;
    this.flelJockey = flelJockey;
    this.progressBarJockey = progressBarJockey;
    this.webViewJockey = webViewJockey;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareFragmentJockeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the missing view.
      id = ResourceIds.flJockeyContainer;
      FrameLayout flJockeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flJockeyContainer == null) {
        break missingId;
      }

      // The cast runs only after flJockeyContainer is found. A missing container is therefore
      // reported before a wrong root type could raise ClassCastException.
      FailedLoadingEmptyLayout flelJockey = (FailedLoadingEmptyLayout) rootView;

      id = ResourceIds.progressBarJockey;
      ProgressBar progressBarJockey = ViewBindings.findChildViewById(rootView, id);
      if (progressBarJockey == null) {
        break missingId;
      }

      id = ResourceIds.webViewJockey;
      BelnoRexWebView webViewJockey = ViewBindings.findChildViewById(rootView, id);
      if (webViewJockey == null) {
        break missingId;
      }

      return new MiddlewareFragmentJockeyBinding((FailedLoadingEmptyLayout) rootView,
          flJockeyContainer, flelJockey, progressBarJockey, webViewJockey);
    }
    // Example: if the container and progress bar exist but webViewJockey does not, id is
    // ResourceIds.webViewJockey and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareFragmentJockeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareFragmentJockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; bind then receives the layout root rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.middlewareFragmentJockey, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
