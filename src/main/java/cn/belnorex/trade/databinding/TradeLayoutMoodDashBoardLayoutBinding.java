/*
 * Holds the views of the trade_layout_mood_dash_board_layout: a DashBoardView and the three
 * TextViews tvLeftMoodDesc, tvRightMoodDesc and tvTopMoodDesc. inflate builds the ConstraintLayout
 * root, and bind looks up the four children by id in a fixed order. bind throws with the first
 * missing id's resource name, or otherwise passes all four to the private constructor.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DashBoardView;

import cn.belnorex.supery.R;

public final class TradeLayoutMoodDashBoardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns to DashBoardView, so the view under ivMoodDashBoard must be that class or a
   * subclass, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final DashBoardView ivMoodDashBoard;

  @NonNull
  public final TextView tvLeftMoodDesc;

  @NonNull
  public final TextView tvRightMoodDesc;

  @NonNull
  public final TextView tvTopMoodDesc;

  private TradeLayoutMoodDashBoardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashBoardView ivMoodDashBoard, @NonNull TextView tvLeftMoodDesc,
      @NonNull TextView tvRightMoodDesc, @NonNull TextView tvTopMoodDesc) {
    this.rootView = rootView;
    this.ivMoodDashBoard = ivMoodDashBoard;
    this.tvLeftMoodDesc = tvLeftMoodDesc;
    this.tvRightMoodDesc = tvRightMoodDesc;
    this.tvTopMoodDesc = tvTopMoodDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutMoodDashBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutMoodDashBoardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_layout_mood_dash_board_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutMoodDashBoardLayoutBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so the code after the labeled block can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.ivMoodDashBoard;
      DashBoardView ivMoodDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodDashBoard == null) {
        break missingId;
      }

      id = R.id.tvLeftMoodDesc;
      TextView tvLeftMoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMoodDesc == null) {
        break missingId;
      }

      id = R.id.tvRightMoodDesc;
      TextView tvRightMoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMoodDesc == null) {
        break missingId;
      }

      id = R.id.tvTopMoodDesc;
      TextView tvTopMoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMoodDesc == null) {
        break missingId;
      }

      return new TradeLayoutMoodDashBoardLayoutBinding((ConstraintLayout) rootView, ivMoodDashBoard,
          tvLeftMoodDesc, tvRightMoodDesc, tvTopMoodDesc);
    }
    // For example, if tvRightMoodDesc is missing, ivMoodDashBoard and tvLeftMoodDesc are found and
    // the break leaves id at R.id.tvRightMoodDesc, so the message names it. tvTopMoodDesc is not
    // checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
