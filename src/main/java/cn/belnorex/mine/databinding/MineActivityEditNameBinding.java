/*
 * Binds the name-editing screen layout to typed fields: a toolbar, a tip TextView, an EditText for
 * input, a clear ImageView, a top line view and a status-bar view. inflate expands
 * LayoutIds.mineActivityEditName and passes the root to bind. bind resolves the six ids one after
 * another and creates the binding only when all of them are found. Otherwise it throws, naming the
 * first absent id.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final TextView editTip;

  @NonNull
  public final EditText etInputNickName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull TextView editTip,
      @NonNull EditText etInputNickName, @NonNull ImageView ivClear, @NonNull View vTopLine,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.editTip = editTip;
    this.etInputNickName = etInputNickName;
    this.ivClear = ivClear;
    this.vTopLine = vTopLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater hands back the layout's own root instead of parent, which bind
    // then searches.
    View root = inflater.inflate(LayoutIds.mineActivityEditName, parent, false);
    // This addView call requires parent to be non-null when attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityEditNameBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups follow field order, and the first null ends the block. For instance, if the EditText
    // and the clear icon are both absent, the message names ViewIds.etInputNickName.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.editTip;
      TextView editTip = ViewBindings.findChildViewById(rootView, id);
      if (editTip == null) {
        break missingId;
      }

      id = ViewIds.etInputNickName;
      // The generic findChildViewById infers EditText from the assignment, so a view of another
      // class under this id would fail with ClassCastException rather than a null.
      EditText etInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickName == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only with six non-null views; a root that is not a ConstraintLayout still fails at
      // this cast.
      return new MineActivityEditNameBinding((ConstraintLayout) rootView, customToolBar, editTip,
          etInputNickName, ivClear, vTopLine, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package-qualified resource name that getResourceName resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
