/*
 * Wraps a LinearLayout-rooted header that holds an index layout, an insert view pager and a dot
 * indicator, and exposes them as final fields. Both inflate overloads create the tree and pass it
 * to bind, which looks up the three children in a fixed order and throws on the first that is
 * absent. The constructor runs only after every lookup succeeds, so a returned binding has every
 * field set.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DotIndicator;
import cn.belnorex.middleware.widget.InsertViewPager;
import cn.belnorex.middleware.widget.indexlayout.IndexLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketViewTabHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexLayout ilMarketHvExContainer;

  @NonNull
  public final InsertViewPager ivpMarketHv;

  @NonNull
  public final DotIndicator sdiIndicator;

  private MarketViewTabHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull IndexLayout ilMarketHvExContainer, @NonNull InsertViewPager ivpMarketHv,
      @NonNull DotIndicator sdiIndicator) {
    this.rootView = rootView;
    this.ilMarketHvExContainer = ilMarketHvExContainer;
    this.ivpMarketHv = ivpMarketHv;
    this.sdiIndicator = sdiIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.viewTabHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewTabHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing ID is reported.
    int id;
    // Each failed check breaks here, with id holding the lookup that failed. For example, if
    // ilMarketHvExContainer and ivpMarketHv are found but sdiIndicator is not, the exception names
    // the sdiIndicator resource.
    missingId: {
      id = ViewIds.ilMarketHvExContainer;
      IndexLayout ilMarketHvExContainer = ViewBindings.findChildViewById(rootView, id);
      if (ilMarketHvExContainer == null) {
        break missingId;
      }

      id = ViewIds.ivpMarketHv;
      InsertViewPager ivpMarketHv = ViewBindings.findChildViewById(rootView, id);
      if (ivpMarketHv == null) {
        break missingId;
      }

      id = ViewIds.sdiIndicator;
      DotIndicator sdiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sdiIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MarketViewTabHeaderBinding((LinearLayout) rootView, ilMarketHvExContainer,
          ivpMarketHv, sdiIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
