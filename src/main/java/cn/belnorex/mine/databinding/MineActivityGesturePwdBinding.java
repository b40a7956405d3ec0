/*
 * Binds the gesture-password screen layout to typed view references. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up five required children by id in a fixed order and wraps them, with the root, in a
 * holder whose fields never change. The first lookup that fails ends binding with an exception
 * naming that id, so a caller never receives a holder with a null field.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.gesturepassword.GestureLockView;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * All fields are final and set once in the private constructor, so each reference stays the view
 * that was found when bind ran.
 */
public final class MineActivityGesturePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctGesturePwd;

  @NonNull
  public final FrameLayout flFooterContainer;

  @NonNull
  public final FrameLayout flHeaderContainer;

  @NonNull
  public final GestureLockView glvPwd;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityGesturePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctGesturePwd, @NonNull FrameLayout flFooterContainer,
      @NonNull FrameLayout flHeaderContainer, @NonNull GestureLockView glvPwd,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctGesturePwd = ctGesturePwd;
    this.flFooterContainer = flFooterContainer;
    this.flHeaderContainer = flHeaderContainer;
    this.glvPwd = glvPwd;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityGesturePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityGesturePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, so the
    // returned view is the layout's own root and not the parent.
    View root = inflater.inflate(LayoutIds.mine_activity_gesture_pwd, parent, false);
    if (attachToParent) {
      // The root is added only when asked, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityGesturePwdBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Each step stores its id before searching, so a break leaves id holding the view that was
      // missing: if the toolbar is found but fl_footer_container is not, id is the footer id and
      // the message names it.
      id = ViewIds.ct_gesture_pwd;
      CustomToolbar ctGesturePwd = ViewBindings.findChildViewById(rootView, id);
      if (ctGesturePwd == null) {
        break missingId;
      }

      id = ViewIds.fl_footer_container;
      FrameLayout flFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFooterContainer == null) {
        break missingId;
      }

      id = ViewIds.fl_header_container;
      FrameLayout flHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContainer == null) {
        break missingId;
      }

      id = ViewIds.glv_pwd;
      GestureLockView glvPwd = ViewBindings.findChildViewById(rootView, id);
      if (glvPwd == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast means bind throws ClassCastException when the given root is not a
      // ConstraintLayout, even if all five children were found.
      return new MineActivityGesturePwdBinding((ConstraintLayout) rootView, ctGesturePwd,
          flFooterContainer, flHeaderContainer, glvPwd, virtualStatusBar);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
