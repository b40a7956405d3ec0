/*
 * Binds the registration layout, which has phone and email inputs, to typed references. inflate
 * builds the tree from IntResources.L and hands its root to bind. bind resolves sixteen child
 * views in a fixed order and reports the first missing one by resource name. Only after every
 * lookup succeeds does it call the private constructor, so a binding instance always has every
 * field filled.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentRegisterBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields let callers wire listeners and text directly. Each one is non-null because
   * bind checks every lookup before the constructor runs.
   */
  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clRegisterLayout;

  @NonNull
  public final CustomToolbar ctRegisterPage;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivEmailClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final RelativeLayout rlRegisterEmailLayout;

  @NonNull
  public final RelativeLayout rlRegisterPhoneLayout;

  /**
   * Held as a RecyclerView. This binding only locates it and sets no adapter or layout manager, so
   * callers must do that before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvSuffixes;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterSwitch;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * The sixteen parameters follow the same order as the lookups in bind. The constructor is
   * private and only copies references.
   */
  private PassportFragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull ConstraintLayout clRegisterLayout,
      @NonNull CustomToolbar ctRegisterPage, @NonNull EditText etEmail, @NonNull EditText etPhone,
      @NonNull ImageView ivEmailClear, @NonNull ImageView ivPhoneClear,
      @NonNull RelativeLayout rlRegisterEmailLayout, @NonNull RelativeLayout rlRegisterPhoneLayout,
      @NonNull RecyclerView rvSuffixes, @NonNull TextView tvAreaCode, @NonNull TextView tvNotify,
      @NonNull TextView tvProtocol, @NonNull TextView tvRegister, @NonNull TextView tvRegisterSwitch,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.clRegisterLayout = clRegisterLayout;
    this.ctRegisterPage = ctRegisterPage;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.ivEmailClear = ivEmailClear;
    this.ivPhoneClear = ivPhoneClear;
    this.rlRegisterEmailLayout = rlRegisterEmailLayout;
    this.rlRegisterPhoneLayout = rlRegisterPhoneLayout;
    this.rvSuffixes = rvSuffixes;
    this.tvAreaCode = tvAreaCode;
    this.tvNotify = tvNotify;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvRegisterSwitch = tvRegisterSwitch;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment. The root comes back detached and
   * without layout params from a parent.
   */
  @NonNull
  public static PassportFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps the returned view the layout root,
    // so bind can cast it. Passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(IntResources.L, parent, false);
    // parent is dereferenced without a check, so callers that pass true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id and then breaks out on null, so the code after the block
    // knows which view was missing. For example, if every view up to etEmail exists but etPhone
    // does not, the block exits with id equal to ViewIds.Y.
    missingId: {
      id = ViewIds.u;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = ViewIds.x;
      ConstraintLayout clRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRegisterLayout == null) {
        break missingId;
      }

      id = ViewIds.J;
      CustomToolbar ctRegisterPage = ViewBindings.findChildViewById(rootView, id);
      if (ctRegisterPage == null) {
        break missingId;
      }

      id = ViewIds.U;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The phone and email fields use separate ids, so each is checked on its own; a layout with
      // only one of them still fails.
      id = ViewIds.Y;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.u0;
      ImageView ivEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClear == null) {
        break missingId;
      }

      id = ViewIds.D0;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = ViewIds.d1;
      RelativeLayout rlRegisterEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterEmailLayout == null) {
        break missingId;
      }

      id = ViewIds.e1;
      RelativeLayout rlRegisterPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterPhoneLayout == null) {
        break missingId;
      }

      id = ViewIds.k1;
      RecyclerView rvSuffixes = ViewBindings.findChildViewById(rootView, id);
      if (rvSuffixes == null) {
        break missingId;
      }

      id = ViewIds.r1;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = ViewIds.P1;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = ViewIds.g2;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.i2;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = ViewIds.j2;
      TextView tvRegisterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSwitch == null) {
        break missingId;
      }

      // The status bar uses the same ViewIds.F2 constant as the other passport bindings shown
      // here.
      id = ViewIds.F2;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even if all children were found.
      return new PassportFragmentRegisterBinding((ConstraintLayout) rootView, cbProtocol,
          clRegisterLayout, ctRegisterPage, etEmail, etPhone, ivEmailClear, ivPhoneClear,
          rlRegisterEmailLayout, rlRegisterPhoneLayout, rvSuffixes, tvAreaCode, tvNotify,
          tvProtocol, tvRegister, tvRegisterSwitch, virtualStatusBar);
    }
    // Resolves the stored id to its resource name so the exception names the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
