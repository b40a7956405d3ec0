/*
 * Binds a basic account info row, a ConstraintLayout with a Guideline and two text views. inflate
 * builds it from LayoutIds.layoutBasicAccountInfo, and bind resolves the three children, failing
 * with the missing view's resource name.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutBasicAccontInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn and only positions the views
   * constrained to it. Holding it lets callers move it at run time, for example by changing its
   * percent or begin offset.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private MineLayoutBasicAccontInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBasicAccontInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBasicAccontInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so inflate returns the row root itself. addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutBasicAccountInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBasicAccontInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The Guideline is required just like the text views: a layout without it fails here even
      // though it draws nothing.
      id = ViewIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new MineLayoutBasicAccontInfoBinding((ConstraintLayout) rootView, guideLine, tvTitle,
          tvValue);
    }
    // id holds whichever of guideLine, tvTitle and tvValue was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
