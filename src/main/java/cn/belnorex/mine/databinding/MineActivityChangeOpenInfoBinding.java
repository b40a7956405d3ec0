/*
 * Binds the layout for changing open information to typed fields, with the same toolbar,
 * RecyclerView and status-bar trio as other screens in this package. inflate expands
 * LayoutIds.mineActivityChangeOpenInfo and always finishes in bind. bind resolves each view by id
 * under the given root. It builds the binding only once every lookup has returned a view.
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

public final class MineActivityChangeOpenInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityChangeOpenInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static MineActivityChangeOpenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityChangeOpenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to LayoutInflater, because with true it would return parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(LayoutIds.mineActivityChangeOpenInfo, parent, false);
    // parent is used without a null check here, so attachToParent true requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityChangeOpenInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Because the block is exited at the first null, a layout missing both the toolbar and the
    // list reports only ViewIds.customToolBar.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Only reached with three non-null views; the root cast fails if the layout's top element is
      // not a ConstraintLayout.
      return new MineActivityChangeOpenInfoBinding((ConstraintLayout) rootView, customToolBar,
          recyclerView, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup always ends here, so bind either returns a fully populated binding or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
