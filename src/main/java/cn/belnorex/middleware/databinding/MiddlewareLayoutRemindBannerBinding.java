/*
 * Binds a ConstraintLayout-rooted layout whose root doubles as the remindBanner field, plus two
 * AppCompatTextView children looked up by id. inflate creates the view, optionally adds it to a
 * parent, and calls bind. bind builds the holder once both children are found and otherwise throws
 * a NullPointerException naming the missing one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutRemindBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout remindBanner;

  @NonNull
  public final AppCompatTextView tvOpenNotify;

  @NonNull
  public final AppCompatTextView tvOpenNotifyTips;

  private MiddlewareLayoutRemindBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout remindBanner, @NonNull AppCompatTextView tvOpenNotify,
      @NonNull AppCompatTextView tvOpenNotifyTips) {
    this.rootView = rootView;
    this.remindBanner = remindBanner;
    this.tvOpenNotify = tvOpenNotify;
    this.tvOpenNotifyTips = tvOpenNotifyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutRemindBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutRemindBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attachToParent true adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_remind_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutRemindBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is the root itself, cast before any lookup. A wrong root type throws
      // ClassCastException instead of the missing-view exception, and remindBanner and getRoot()
      // return the same object.
      ConstraintLayout remindBanner = (ConstraintLayout) rootView;

      // Only the two children need lookups, so id is first set here and every break path leaves it
      // assigned.
      id = ResourceIds.tv_open_notify;
      AppCompatTextView tvOpenNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotify == null) {
        break missingId;
      }

      id = ResourceIds.tv_open_notify_tips;
      AppCompatTextView tvOpenNotifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNotifyTips == null) {
        break missingId;
      }

      return new MiddlewareLayoutRemindBannerBinding((ConstraintLayout) rootView, remindBanner,
          tvOpenNotify, tvOpenNotifyTips);
    }
    // If tv_open_notify is found but tv_open_notify_tips is not, id holds tv_open_notify_tips and
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
