/*
 * Wraps a layout whose root is a single TextView. inflate builds the view and passes it to bind,
 * which checks for null, casts the root and stores it twice. rootView and tvTitle are the same
 * object, so text set through either field changes the one view on screen.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutIds;

public final class MineLayoutBasicInfoFeeTitleBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView tvTitle;

  private MineLayoutBasicInfoFeeTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBasicInfoFeeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBasicInfoFeeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With false, the parent only supplies layout
    // params, and the view is attached by hand below.
    View root = inflater.inflate(LayoutIds.mine_layout_basic_info_fee_title, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBasicInfoFeeTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, because the root is the title. A root of any other type fails here
    // with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new MineLayoutBasicInfoFeeTitleBinding((TextView) rootView, tvTitle);
  }
}
