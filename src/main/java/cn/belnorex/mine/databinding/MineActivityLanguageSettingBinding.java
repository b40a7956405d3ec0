/*
 * Binds the language-setting screen layout to typed references for its toolbar, list and
 * status-bar view. inflate creates the view tree and delegates to bind, which finds the three
 * children in order and builds the holder only when all three are present. Otherwise it throws an
 * exception that names the first id that was not found.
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

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * The root is private and exposed only through getRoot, while the three children are public final
 * fields that are fixed at construction.
 */
public final class MineActivityLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull RecyclerView recyclerView,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent shapes only the layout
    // params and bind receives the layout's root view.
    View root = inflater.inflate(LayoutIds.mine_activity_language_setting, parent, false);
    if (attachToParent) {
      // Manual add; calling with attachToParent true and a null parent is not supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityLanguageSettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // id is reassigned before each search so that, after a break, it names the missing view;
      // with the toolbar found and recycler_view absent, the message reports recycler_view.
      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed; the cast requires the root to
      // be a ConstraintLayout.
      return new MineActivityLanguageSettingBinding((ConstraintLayout) rootView, customToolBar,
          recyclerView, virtualStatusBar);
    }
    // The int id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
