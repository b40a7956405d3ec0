/*
 * Binds the switch-login-account dialog layout, exposing the close icon, the confirm TextView and
 * its container, a content LinearLayout, a RecyclerView and a title. Callers inflate via either
 * overload or bind an existing root. bind looks up six children in order and throws, naming the
 * first missing id, before any instance exists. The binding holds references only and sets no
 * listeners or data.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutSwitchLoginAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout llConfirmButtonContainer;

  @NonNull
  public final LinearLayout passportLinearlayoutContent;

  @NonNull
  public final RecyclerView swRecyclerView;

  @NonNull
  public final TextView title;

  private MineLayoutSwitchLoginAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView confirmButton,
      @NonNull LinearLayout llConfirmButtonContainer, @NonNull LinearLayout passportLinearlayoutContent,
      @NonNull RecyclerView swRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmButton = confirmButton;
    this.llConfirmButtonContainer = llConfirmButtonContainer;
    this.passportLinearlayoutContent = passportLinearlayoutContent;
    this.swRecyclerView = swRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent variant: the returned root is detached and carries no container-derived layout
   * params.
   */
  @NonNull
  public static MineLayoutSwitchLoginAccountDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSwitchLoginAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. false makes the inflater return the inflated root,
    // which bind casts, and addView attaches it when requested. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.mine_layout_switch_login_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSwitchLoginAccountDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order from close_btn to title. For example, if
    // passport_linearlayout_content and sw_recycler_view are both absent, id holds
    // passport_linearlayout_content at the break, and that is the name reported.
    missingId: {
      id = ViewIds.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = ViewIds.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.ll_confirm_button_container;
      LinearLayout llConfirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.passport_linearlayout_content;
      LinearLayout passportLinearlayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (passportLinearlayoutContent == null) {
        break missingId;
      }

      id = ViewIds.sw_recycler_view;
      RecyclerView swRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swRecyclerView == null) {
        break missingId;
      }

      // title is the last check, so reaching the constructor below means all six lookups returned
      // non-null.
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Another root type throws ClassCastException
      // even after every child was found.
      return new MineLayoutSwitchLoginAccountDialogBinding((ConstraintLayout) rootView, closeBtn,
          confirmButton, llConfirmButtonContainer, passportLinearlayoutContent, swRecyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
