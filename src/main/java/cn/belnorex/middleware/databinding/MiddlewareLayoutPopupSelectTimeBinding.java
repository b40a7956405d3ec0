/*
 * Binds a LinearLayout-rooted time-range popup. It has start and end time rows with their icons
 * and texts, a content container, reset and confirm controls, and three separator lines. Both
 * inflate overloads end in bind. bind looks up twelve children in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. Three of the
 * children are included layouts. Each is wrapped in its own MiddlewareSeparator20LineBinding,
 * produced by that class's bind once the view is found. The finished binding holds those nested
 * bindings, not the raw views.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutPopupSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class is accepted under this id. The same holds for
   * startIcon.
   */
  @NonNull
  public final View endIcon;

  @NonNull
  public final RelativeLayout endTime;

  @NonNull
  public final TextView endTimeText;

  /**
   * A nested binding for an included separator, not a View. Its root view is reached through that
   * binding. icOrderLineTwo and topLine work the same way.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icOrderLineOne;

  @NonNull
  public final MiddlewareSeparator20LineBinding icOrderLineTwo;

  @NonNull
  public final LinearLayout llContentLayout;

  /**
   * A Button, while the confirm control sure is a TextView. Code that handles clicks should treat
   * the two as different types.
   */
  @NonNull
  public final Button reset;

  @NonNull
  public final View startIcon;

  @NonNull
  public final RelativeLayout startTime;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView sure;

  @NonNull
  public final MiddlewareSeparator20LineBinding topLine;

  /**
   * Takes the three separators already wrapped by bind, so this constructor never sees their raw
   * views.
   */
  private MiddlewareLayoutPopupSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull View endIcon, @NonNull RelativeLayout endTime, @NonNull TextView endTimeText,
      @NonNull MiddlewareSeparator20LineBinding icOrderLineOne,
      @NonNull MiddlewareSeparator20LineBinding icOrderLineTwo,
      @NonNull LinearLayout llContentLayout, @NonNull Button reset, @NonNull View startIcon,
      @NonNull RelativeLayout startTime, @NonNull TextView startTimeText, @NonNull TextView sure,
      @NonNull MiddlewareSeparator20LineBinding topLine) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.endTime = endTime;
    this.endTimeText = endTimeText;
    this.icOrderLineOne = icOrderLineOne;
    this.icOrderLineTwo = icOrderLineTwo;
    this.llContentLayout = llContentLayout;
    this.reset = reset;
    this.startIcon = startIcon;
    this.startTime = startTime;
    this.startTimeText = startTimeText;
    this.sure = sure;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutPopupSelectTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutPopupSelectTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareLayoutPopupSelectTime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutPopupSelectTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // All twelve lookups share the one id variable, so after a break it names the child that
    // failed. For example, if every view up to llContentLayout is found but reset is not, id
    // equals ResourceIds.reset. The views found earlier are dropped and the exception names reset.
    missingId: {
      id = ResourceIds.endIcon;
      View endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ResourceIds.endTime;
      RelativeLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = ResourceIds.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      // For an included layout, the raw view is found first. Only when it exists is the nested
      // bind called. A missing include takes the same break as a missing plain view.
      id = ResourceIds.icOrderLineOne;
      View icOrderLineOne = ViewBindings.findChildViewById(rootView, id);
      MiddlewareSeparator20LineBinding binding_icOrderLineOne;
      if (icOrderLineOne != null) {
        binding_icOrderLineOne = MiddlewareSeparator20LineBinding.bind(icOrderLineOne);
      }
      else {
        break missingId;
      }

      id = ResourceIds.icOrderLineTwo;
      View icOrderLineTwo = ViewBindings.findChildViewById(rootView, id);
      MiddlewareSeparator20LineBinding binding_icOrderLineTwo;
      if (icOrderLineTwo != null) {
        binding_icOrderLineTwo = MiddlewareSeparator20LineBinding.bind(icOrderLineTwo);
      }
      else {
        break missingId;
      }

      id = ResourceIds.llContentLayout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = ResourceIds.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = ResourceIds.startIcon;
      View startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.startTime;
      RelativeLayout startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = ResourceIds.startTimeText;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = ResourceIds.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // topLine is checked last, so it is reported only when all eleven earlier children were
      // found.
      id = ResourceIds.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      MiddlewareSeparator20LineBinding binding_topLine;
      if (topLine != null) {
        binding_topLine = MiddlewareSeparator20LineBinding.bind(topLine);
      }
      else {
        break missingId;
      }

      // Reached only after all twelve children resolved. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new MiddlewareLayoutPopupSelectTimeBinding((LinearLayout) rootView, endIcon, endTime,
          endTimeText, binding_icOrderLineOne, binding_icOrderLineTwo, llContentLayout, reset,
          startIcon, startTime, startTimeText, sure, binding_topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
