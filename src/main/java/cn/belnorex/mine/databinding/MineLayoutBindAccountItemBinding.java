/*
 * Wraps the account item layout: a RelativeLayout root with two ImageViews and a TextView found by
 * id. inflate builds the tree and hands it to bind. bind looks up each child in a fixed order and
 * throws on the first one missing, naming its resource. rlContainer is not looked up. It is the
 * root cast again, so it and getRoot return the same object.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutBindAccountItemBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivIcon;

  @NonNull public final ImageView ivSelected;

  @NonNull public final RelativeLayout rlContainer;

  @NonNull public final TextView tvAccountType;

  private MineLayoutBindAccountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelected, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvAccountType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.rlContainer = rlContainer;
    this.tvAccountType = tvAccountType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBindAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBindAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent sets only layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.mine_layout_bind_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBindAccountItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for, and the code after the block reports that id. When every view is found, the method
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_selected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // This view is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after both image lookups have already passed.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = ViewIds.tv_account_type;
      TextView tvAccountType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      return new MineLayoutBindAccountItemBinding((RelativeLayout) rootView, ivIcon, ivSelected,
          rlContainer, tvAccountType);
    }
    // getResourceName returns the package:type/entry form. For example, if iv_icon is present but
    // iv_selected is absent, the message ends with id/iv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
