/*
 * Binds a countdown timer layout whose LinearLayout root contains a TextView with the id timer.
 * bind looks up that single child and throws an exception naming it if it is absent. inflate
 * creates the layout, attaches it if asked, and then binds it.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutCountDownTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timer;

  /**
   * Private, so instances come only from bind, after the timer lookup has succeeded.
   */
  private MiddlewareLayoutCountDownTimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timer) {
    this.rootView = rootView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutCountDownTimerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // With a single lookup, timer is the only id that can reach the error below.
    missingId: {
      id = ResourceIds.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a root of another type that still holds timer
      // fails with ClassCastException.
      return new MiddlewareLayoutCountDownTimerBinding((LinearLayout) rootView, timer);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to the view's
    // resources, and that exception would then replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutCountDownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached layout, built without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutCountDownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.middleware_layout_count_down_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
