/*
 * Binds the trade-password setting layout to three typed children under a LinearLayout root.
 * inflate builds the tree from IntResources.N and hands its root to bind. bind finds the grid
 * password field and two tip texts, then constructs the binding; if any is absent, it throws and
 * names it. Unlike the reset binding, this one has no toolbar or status bar field.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.password.GridPasswordEditText;

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentSetTradePwdBinding implements ViewBinding {
  /**
   * LinearLayout root kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPasswordEditText gridPasswordView;

  @NonNull
  public final TextView tvPwdSettingFormatTips;

  @NonNull
  public final TextView tvTitleTips;

  private PassportFragmentSetTradePwdBinding(@NonNull LinearLayout rootView,
      @NonNull GridPasswordEditText gridPasswordView, @NonNull TextView tvPwdSettingFormatTips,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.gridPasswordView = gridPasswordView;
    this.tvPwdSettingFormatTips = tvPwdSettingFormatTips;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentSetTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentSetTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only on request, so the returned view is the layout
    // root; passing true with a null parent fails at addView.
    View root = inflater.inflate(IntResources.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentSetTradePwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id at the first view that was
    // not found.
    missingId: {
      // ViewIds.g0 and ViewIds.s2 are the same constants the reset binding uses for its grid field
      // and title tips.
      id = ViewIds.g0;
      GridPasswordEditText gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = ViewIds.h2;
      TextView tvPwdSettingFormatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdSettingFormatTips == null) {
        break missingId;
      }

      id = ViewIds.s2;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new PassportFragmentSetTradePwdBinding((LinearLayout) rootView, gridPasswordView,
          tvPwdSettingFormatTips, tvTitleTips);
    }
    // Builds the error text from the resource name of the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
