/*
 * Binds the trade-password change screen layout to its toolbar, fragment container and status-bar
 * view. inflate builds the tree, optionally adds it to a parent, and calls bind. bind resolves
 * each child by id in a fixed order and either returns a holder with all three set or throws,
 * naming the first id it could not find.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * Holds the root and the three children found at bind time; none of the fields can be reassigned
 * after the constructor runs.
 */
public final class MineActivityModifyTradePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityModifyTradePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.fragmentContainer = fragmentContainer;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityModifyTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, which leaves the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifyTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, when present, provides layout params, and the
    // addView below does the attaching so the root passed to bind is the layout's root.
    View root = inflater.inflate(LayoutIds.mine_activity_modify_trade_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityModifyTradePwdBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Before each lookup the id is recorded, so a failed check breaks out with that id; if
      // fragment_container is absent, the error names it rather than the toolbar found before it.
      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MineActivityModifyTradePwdBinding((ConstraintLayout) rootView, customToolBar,
          fragmentContainer, virtualStatusBar);
    }
    // Only the break path reaches this; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
