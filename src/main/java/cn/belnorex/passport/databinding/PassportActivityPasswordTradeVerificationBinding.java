/*
 * Binds the trade password verification screen: a ConstraintLayout root with a toolbar, a grid
 * password input, a keyboard container, three text views and a status bar view. The inflate
 * overloads create the tree from the layout resource and pass it to bind, which resolves every
 * child in a fixed order and throws as soon as one is absent. Callers read the public final
 * fields, which never change after construction.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.NewStyleGridPasswordEditTextView;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportActivityPasswordTradeVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctVerificationTradePswPage;

  @NonNull
  public final NewStyleGridPasswordEditTextView editPwd;

  @NonNull
  public final FrameLayout flKeyboardContainer;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private so that instances only come from bind, which has already found every argument
   * non-null.
   */
  private PassportActivityPasswordTradeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctVerificationTradePswPage,
      @NonNull NewStyleGridPasswordEditTextView editPwd,
      @NonNull FrameLayout flKeyboardContainer, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvReset, @NonNull TextView tvTips,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctVerificationTradePswPage = ctVerificationTradePswPage;
    this.editPwd = editPwd;
    this.flKeyboardContainer = flKeyboardContainer;
    this.tvLoginTitle = tvLoginTitle;
    this.tvReset = tvReset;
    this.tvTips = tvTips;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityPasswordTradeVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityPasswordTradeVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater size layout params for that
    // parent without adding the view twice when addView runs below.
    View root = inflater.inflate(IntResources.layoutPasswordTradeVerification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityPasswordTradeVerificationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the labeled block, so it names the view
    // whose lookup failed.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first one here is
      // reported, e.g. with both editPwd and tvTips absent the message names editPwd.
      id = ViewIds.ctVerificationTradePswPage;
      CustomToolbar ctVerificationTradePswPage = ViewBindings.findChildViewById(rootView, id);
      if (ctVerificationTradePswPage == null) {
        break missingId;
      }

      id = ViewIds.editPwd;
      NewStyleGridPasswordEditTextView editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = ViewIds.flKeyboardContainer;
      FrameLayout flKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboardContainer == null) {
        break missingId;
      }

      id = ViewIds.tvLoginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ViewIds.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root view
      // type throws ClassCastException here.
      return new PassportActivityPasswordTradeVerificationBinding((ConstraintLayout) rootView,
          ctVerificationTradePswPage, editPwd, flKeyboardContainer, tvLoginTitle, tvReset, tvTips,
          virtualStatusBar);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
