/*
 * Binds the background-duration settings layout to typed view fields. Both inflate overloads
 * expand LayoutIds.mineActivityBackgroundDurationSetting and end in bind, which can also be called
 * directly on an already inflated tree. bind resolves a toolbar, a RecyclerView and a status-bar
 * view by id in a fixed order. It returns a binding only when all three exist and otherwise
 * throws, naming the first id it could not find.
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

public final class MineActivityBackgroundDurationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctBackgroundDurationSetting;

  @NonNull
  public final RecyclerView rvBackgroundDurationSetting;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityBackgroundDurationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctBackgroundDurationSetting,
      @NonNull RecyclerView rvBackgroundDurationSetting, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctBackgroundDurationSetting = ctBackgroundDurationSetting;
    this.rvBackgroundDurationSetting = rvBackgroundDurationSetting;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBackgroundDurationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form equal to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBackgroundDurationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is never asked to attach: with false it returns the inflated root itself,
    // which is what bind needs as its search root.
    View root = inflater.inflate(LayoutIds.mineActivityBackgroundDurationSetting, parent, false);
    // When true, parent is dereferenced directly, so a null parent with attachToParent set throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBackgroundDurationSettingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run toolbar, then list, then status bar, and the first null stops the chain. If both
    // the list and the status bar are absent, only ViewIds.rvBackgroundDurationSetting is
    // reported.
    missingId: {
      id = ViewIds.ctBackgroundDurationSetting;
      CustomToolbar ctBackgroundDurationSetting = ViewBindings.findChildViewById(rootView, id);
      if (ctBackgroundDurationSetting == null) {
        break missingId;
      }

      id = ViewIds.rvBackgroundDurationSetting;
      RecyclerView rvBackgroundDurationSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundDurationSetting == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout still
      // fails at this cast.
      return new MineActivityBackgroundDurationSettingBinding((ConstraintLayout) rootView,
          ctBackgroundDurationSetting, rvBackgroundDurationSetting, virtualStatusBar);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
