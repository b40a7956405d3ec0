/*
 * Binds a switch row layout: a ConstraintLayout root with a title text and the project's
 * SwitchButton. bind resolves both children before building the instance, and the inflate
 * overloads only create the view tree and pass its root to bind.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.SwitchButton;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MineLayoutSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton switchBtn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false keeps the return
    // value as the inflated root for bind. Attachment happens separately, and a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(LayoutIds.mine_layout_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSwitchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // switch_btn is checked before tv_title, so when both are missing only switch_btn is named. A
    // view of the wrong class under either id fails with ClassCastException at assignment rather
    // than at the null check.
    missingId: {
      id = ViewIds.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineLayoutSwitchItemBinding((ConstraintLayout) rootView, switchBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
