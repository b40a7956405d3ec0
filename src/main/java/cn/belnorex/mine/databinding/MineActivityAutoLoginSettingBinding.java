/*
 * Binds the auto-login settings layout to typed fields. The inflate methods build the view tree
 * from LayoutIds.mineActivityAutoLoginSetting and pass its root to bind. bind looks up the
 * toolbar, list and status-bar views by id under that root and stores them. The constructor is
 * private and is called only from bind, after all three lookups have succeeded, so every field of
 * a returned binding is non-null.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityAutoLoginSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctAutoLoginSetting;

  @NonNull
  public final RecyclerView rvAutoLoginSetting;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityAutoLoginSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctAutoLoginSetting, @NonNull RecyclerView rvAutoLoginSetting,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctAutoLoginSetting = ctAutoLoginSetting;
    this.rvAutoLoginSetting = rvAutoLoginSetting;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAutoLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no container layout params, so the caller must place getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAutoLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than parent, while
    // parent, if given, still supplies the layout params.
    View root = inflater.inflate(LayoutIds.mineActivityAutoLoginSetting, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAutoLoginSettingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with id still holding that view's id. For example, a
    // tree with the toolbar but no list reports ViewIds.rvAutoLoginSetting and never checks the
    // status bar.
    missingId: {
      id = ViewIds.ctAutoLoginSetting;
      CustomToolbar ctAutoLoginSetting = ViewBindings.findChildViewById(rootView, id);
      if (ctAutoLoginSetting == null) {
        break missingId;
      }

      id = ViewIds.rvAutoLoginSetting;
      RecyclerView rvAutoLoginSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvAutoLoginSetting == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new MineActivityAutoLoginSettingBinding((ConstraintLayout) rootView, ctAutoLoginSetting,
          rvAutoLoginSetting, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null is what keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
