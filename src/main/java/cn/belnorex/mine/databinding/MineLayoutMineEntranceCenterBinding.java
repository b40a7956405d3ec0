/*
 * Wraps a layout whose root is a single RecyclerView. inflate builds it and calls bind, which
 * checks for null, casts the root and stores it twice, so rcvNavEntrance and getRoot return the
 * same RecyclerView.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutIds;

public final class MineLayoutMineEntranceCenterBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  @NonNull public final RecyclerView rcvNavEntrance;

  private MineLayoutMineEntranceCenterBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcvNavEntrance) {
    this.rootView = rootView;
    this.rcvNavEntrance = rcvNavEntrance;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineEntranceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineEntranceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent is used only for layout params. Attaching is
    // done by addView when asked, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mine_layout_mine_entrance_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineEntranceCenterBinding bind(@NonNull View rootView) {
    // This is an explicit null check. A null view throws with the message rootView instead of
    // reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, not a child. A root of any other type throws ClassCastException
    // here.
    RecyclerView rcvNavEntrance = (RecyclerView) rootView;

    return new MineLayoutMineEntranceCenterBinding((RecyclerView) rootView, rcvNavEntrance);
  }
}
