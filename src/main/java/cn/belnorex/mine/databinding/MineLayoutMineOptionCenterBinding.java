/*
 * Binds the option-centre layout, a RoundLinearLayout whose only looked-up child is the
 * RecyclerView holding navigation entrances. Inflation goes through bind, which either returns a
 * binding with that list resolved or throws naming the missing id.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutMineOptionCenterBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerView rcvNavEntrance;

  private MineLayoutMineOptionCenterBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerView rcvNavEntrance) {
    this.rootView = rootView;
    this.rcvNavEntrance = rcvNavEntrance;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineOptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineOptionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mine_layout_mine_option_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineOptionCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.rcv_nav_entrance;
      RecyclerView rcvNavEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rcvNavEntrance == null) {
        break missingId;
      }

      // The cast ties this binding to a RoundLinearLayout root. Binding a view of another type
      // throws ClassCastException after the child lookup has already succeeded.
      return new MineLayoutMineOptionCenterBinding((RoundLinearLayout) rootView, rcvNavEntrance);
    }
    // Resolves the numeric id to its package:type/entry form for the exception text, so the
    // message names the absent layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
