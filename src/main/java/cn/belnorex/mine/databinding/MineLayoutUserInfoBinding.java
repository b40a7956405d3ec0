/*
 * Gives typed, non-null access to the views of the user-info layout, whose root is a
 * ConstraintLayout. The two-argument inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes it to bind; the one-argument form is the same with no
 * parent. bind looks up five child views by id in a fixed order and builds the binding only when
 * every lookup succeeds; otherwise it throws, so a caller never holds a partly filled binding.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glMark;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvPhoneNumber;

  private MineLayoutUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glMark,
      @NonNull LinearLayout llUserInfo, @NonNull RoundImageView rivAvatar,
      @NonNull TextView tvErrorTip, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.glMark = glMark;
    this.llUserInfo = llUserInfo;
    this.rivAvatar = rivAvatar;
    this.tvErrorTip = tvErrorTip;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below, so parent here only
    // supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(LayoutIds.mineLayoutUserInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break jumps past the return to the throw below, with id still holding the id that failed.
    missingId: {
      id = ViewIds.glMark;
      Guideline glMark = ViewBindings.findChildViewById(rootView, id);
      if (glMark == null) {
        break missingId;
      }

      id = ViewIds.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = ViewIds.rivAvatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tvErrorTip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = ViewIds.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new MineLayoutUserInfoBinding((ConstraintLayout) rootView, glMark, llUserInfo,
          rivAvatar, tvErrorTip, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
