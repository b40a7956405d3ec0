/*
 * Wraps the bind Esop dialog layout: a LinearLayout root holding three TextViews and an ImageView
 * that are found by id. inflate produces the tree and bind fills the fields. The lookups run in a
 * fixed order and stop at the first missing view, whose resource name goes into the thrown
 * message. container is the root itself, cast rather than looked up, so container and getRoot are
 * the same object.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutBindEsopDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView bindAccount;

  @NonNull public final TextView bindButton;

  @NonNull public final ImageView closeBtn;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView openButton;

  private MineLayoutBindEsopDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindAccount, @NonNull TextView bindButton, @NonNull ImageView closeBtn,
      @NonNull LinearLayout container, @NonNull TextView openButton) {
    this.rootView = rootView;
    this.bindAccount = bindAccount;
    this.bindButton = bindButton;
    this.closeBtn = closeBtn;
    this.container = container;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBindEsopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBindEsopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent gives layout params only, and attaching
    // happens through addView, which throws when parent is null.
    View root = inflater.inflate(LayoutIds.mine_layout_bind_esop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBindEsopDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The id is set before each lookup, so a break leaves it on the view that failed. The code
    // after the block turns it into the error message.
    missingId: {
      id = ViewIds.bind_account;
      TextView bindAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindAccount == null) {
        break missingId;
      }

      id = ViewIds.bind_button;
      TextView bindButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = ViewIds.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Cast instead of looked up. A root that is not a LinearLayout throws ClassCastException
      // here, once the first three lookups have passed.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.open_button;
      TextView openButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      return new MineLayoutBindEsopDialogBinding((LinearLayout) rootView, bindAccount, bindButton,
          closeBtn, container, openButton);
    }
    // For example, a layout that has every view except open_button passes the first three checks.
    // It then breaks at the fourth, and the message ends with id/open_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
