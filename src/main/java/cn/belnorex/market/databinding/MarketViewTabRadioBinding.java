/*
 * Wraps a RelativeLayout-rooted layout that holds a single filter radio group, and exposes that
 * group as a final field. The inflate overloads build the tree and hand it to bind, which throws
 * if the group is absent, so a returned binding always holds it.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketViewTabRadioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup rgFilter;

  private MarketViewTabRadioBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup rgFilter) {
    this.rootView = rootView;
    this.rgFilter = rgFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTabRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null and attach is false, the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewTabRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds2.viewTabRadio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewTabRadioBinding bind(@NonNull View rootView) {
    // Looks up the required direct child; a missing ID is reported.
    int id;
    // With only one lookup, a break here always leaves id equal to ViewIds.rgFilter, so that is
    // the resource the exception names.
    missingId: {
      id = ViewIds.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new MarketViewTabRadioBinding((RelativeLayout) rootView, rgFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
