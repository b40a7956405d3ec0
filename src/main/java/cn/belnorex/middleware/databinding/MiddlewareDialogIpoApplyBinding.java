/*
 * Binds a layout rooted in a FrameLayout. It holds a password grid, a digit keyboard view, a list
 * inside its container, a status layout, a title bar, a close icon, a forget-password text and a
 * ConstraintLayout barrier. Both inflate overloads build the tree and end in bind, which is also
 * the entry point for an already inflated view. bind resolves ten child ids in sequence and
 * constructs the binding only when every one is found, so a caller never holds a partly filled
 * instance.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.DigitalKeyboardView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.password.GridPasswordEditText;
import cn.belnorex.ui.core.roundview.RoundRelativeLayout;

public final class MiddlewareDialogIpoApplyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a view with an id, so it is looked up
   * and null-checked like the others.
   */
  @NonNull
  public final Barrier barrierForgetPassword;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout contentListContainer;

  @NonNull
  public final DigitalKeyboardView customKeyboard;

  @NonNull
  public final GridPasswordEditText editPwd;

  @NonNull
  public final FailedLoadingEmptyLayout flIpoStatus;

  @NonNull
  public final ImageView ivSelectorCloseIcon;

  @NonNull
  public final RoundRelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWithoutPassword;

  @NonNull
  public final TextView tvForgetPassword;

  private MiddlewareDialogIpoApplyBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierForgetPassword, @NonNull RecyclerView contentList,
      @NonNull RelativeLayout contentListContainer, @NonNull DigitalKeyboardView customKeyboard,
      @NonNull GridPasswordEditText editPwd, @NonNull FailedLoadingEmptyLayout flIpoStatus,
      @NonNull ImageView ivSelectorCloseIcon, @NonNull RoundRelativeLayout rlTitle,
      @NonNull RelativeLayout rlWithoutPassword, @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.barrierForgetPassword = barrierForgetPassword;
    this.contentList = contentList;
    this.contentListContainer = contentListContainer;
    this.customKeyboard = customKeyboard;
    this.editPwd = editPwd;
    this.flIpoStatus = flIpoStatus;
    this.ivSelectorCloseIcon = ivSelectorCloseIcon;
    this.rlTitle = rlTitle;
    this.rlWithoutPassword = rlWithoutPassword;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogIpoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogIpoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent, if any, only informs layout params.
    View root = inflater.inflate(LayoutIds.middlewareDialogIpoApply, parent, false);
    if (attachToParent) {
      // Attached only after inflation and only on request; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogIpoApplyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single failure exit: a null lookup sets id and breaks past the
    // return, reaching the shared throw.
    missingId: {
      // Lookups run in field order, so if both this view and a later one are missing, this one's
      // id is reported.
      Barrier barrierForgetPassword = ViewBindings.findChildViewById(rootView, ResourceIds.barrierForgetPassword);
      if (barrierForgetPassword == null) {
        id = ResourceIds.barrierForgetPassword;
        break missingId;
      }

      RecyclerView contentList = ViewBindings.findChildViewById(rootView, ResourceIds.contentList);
      if (contentList == null) {
        id = ResourceIds.contentList;
        break missingId;
      }

      RelativeLayout contentListContainer = ViewBindings.findChildViewById(rootView, ResourceIds.contentListContainer);
      if (contentListContainer == null) {
        id = ResourceIds.contentListContainer;
        break missingId;
      }

      DigitalKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, ResourceIds.customKeyboard);
      if (customKeyboard == null) {
        id = ResourceIds.customKeyboard;
        break missingId;
      }

      GridPasswordEditText editPwd = ViewBindings.findChildViewById(rootView, ResourceIds.editPwd);
      if (editPwd == null) {
        id = ResourceIds.editPwd;
        break missingId;
      }

      FailedLoadingEmptyLayout flIpoStatus = ViewBindings.findChildViewById(rootView, ResourceIds.flIpoStatus);
      if (flIpoStatus == null) {
        id = ResourceIds.flIpoStatus;
        break missingId;
      }

      ImageView ivSelectorCloseIcon = ViewBindings.findChildViewById(rootView, ResourceIds.ivSelectorCloseIcon);
      if (ivSelectorCloseIcon == null) {
        id = ResourceIds.ivSelectorCloseIcon;
        break missingId;
      }

      RoundRelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, ResourceIds.rlTitle);
      if (rlTitle == null) {
        id = ResourceIds.rlTitle;
        break missingId;
      }

      RelativeLayout rlWithoutPassword = ViewBindings.findChildViewById(rootView, ResourceIds.rlWithoutPassword);
      if (rlWithoutPassword == null) {
        id = ResourceIds.rlWithoutPassword;
        break missingId;
      }

      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, ResourceIds.tvForgetPassword);
      if (tvForgetPassword == null) {
        id = ResourceIds.tvForgetPassword;
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups, so a root of a different class
      // throws ClassCastException only once every id has been found.
      return new MiddlewareDialogIpoApplyBinding((FrameLayout) rootView, barrierForgetPassword,
          contentList, contentListContainer, customKeyboard, editPwd, flIpoStatus,
          ivSelectorCloseIcon, rlTitle, rlWithoutPassword, tvForgetPassword);
    }
    // getResourceName turns the integer id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
