/*
 * Binds the trade-password reset layout, whose root is a LinearLayout, to four typed child
 * references. inflate builds the tree from IntResources.M and calls bind. bind looks up the
 * toolbar, grid password field, tip text and status bar in that order. It throws on the first one
 * absent and otherwise builds the binding through the private constructor.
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

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.password.GridPasswordEditText;

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentResetTradePwdBinding implements ViewBinding {
  /**
   * Private root of type LinearLayout, returned by getRoot; a root of any other type makes the
   * cast in bind fail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar ctSmsOtpPage;

  @NonNull
  public final GridPasswordEditText gridPasswordView;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Only bind calls this constructor, after each argument has been checked for null.
   */
  private PassportFragmentResetTradePwdBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar ctSmsOtpPage, @NonNull GridPasswordEditText gridPasswordView,
      @NonNull TextView tvTitleTips, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctSmsOtpPage = ctSmsOtpPage;
    this.gridPasswordView = gridPasswordView;
    this.tvTitleTips = tvTitleTips;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentResetTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentResetTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only if requested, so bind always
    // receives the layout root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(IntResources.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentResetTradePwdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it pointing at the missing view. For
    // example, if the toolbar and grid field exist but the tip text does not, id ends at
    // ViewIds.s2.
    missingId: {
      id = ViewIds.L;
      CustomToolbar ctSmsOtpPage = ViewBindings.findChildViewById(rootView, id);
      if (ctSmsOtpPage == null) {
        break missingId;
      }

      id = ViewIds.g0;
      GridPasswordEditText gridPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (gridPasswordView == null) {
        break missingId;
      }

      id = ViewIds.s2;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // ViewIds.F2 is the same status-bar id constant used by the other passport bindings shown
      // here.
      id = ViewIds.F2;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new PassportFragmentResetTradePwdBinding((LinearLayout) rootView, ctSmsOtpPage,
          gridPasswordView, tvTitleTips, virtualStatusBar);
    }
    // The numeric id becomes a resource name so the NullPointerException below names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
