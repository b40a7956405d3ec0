/*
 * Binds a frame with a LinearLayout root holding three radio buttons, a radio group and a
 * RecyclerView. Both inflate overloads end in bind. bind looks up the five required views in order
 * and either returns a binding holding all of them or throws naming the first one missing.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockIndexListFrameBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each radio button is its own field, found by ID anywhere under the root and independent of
   * rgConstituentTab.
   */
  @NonNull
  public final RadioButton rbIndexAmountIndex;

  @NonNull
  public final RadioButton rbIndexDownRank;

  @NonNull
  public final RadioButton rbIndexUpRank;

  @NonNull
  public final RadioGroup rgConstituentTab;

  @NonNull
  public final RecyclerView rvConstituent;

  private StockIndexListFrameBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbIndexAmountIndex, @NonNull RadioButton rbIndexDownRank,
      @NonNull RadioButton rbIndexUpRank, @NonNull RadioGroup rgConstituentTab,
      @NonNull RecyclerView rvConstituent) {
    this.rootView = rootView;
    this.rbIndexAmountIndex = rbIndexAmountIndex;
    this.rbIndexDownRank = rbIndexDownRank;
    this.rbIndexUpRank = rbIndexUpRank;
    this.rgConstituentTab = rgConstituentTab;
    this.rvConstituent = rvConstituent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockIndexListFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockIndexListFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached below when requested, and that
    // case needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stockIndexListFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockIndexListFrameBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name it.
    int id;
    missingId: {
      // The lookup order decides which ID the error names when several are missing: the first in
      // this sequence is the one reported.
      id = ViewIds.rbIndexAmountIndex;
      RadioButton rbIndexAmountIndex = ViewBindings.findChildViewById(rootView, id);
      if (rbIndexAmountIndex == null) {
        break missingId;
      }

      id = ViewIds.rbIndexDownRank;
      RadioButton rbIndexDownRank = ViewBindings.findChildViewById(rootView, id);
      if (rbIndexDownRank == null) {
        break missingId;
      }

      id = ViewIds.rbIndexUpRank;
      RadioButton rbIndexUpRank = ViewBindings.findChildViewById(rootView, id);
      if (rbIndexUpRank == null) {
        break missingId;
      }

      id = ViewIds.rgConstituentTab;
      RadioGroup rgConstituentTab = ViewBindings.findChildViewById(rootView, id);
      if (rgConstituentTab == null) {
        break missingId;
      }

      id = ViewIds.rvConstituent;
      RecyclerView rvConstituent = ViewBindings.findChildViewById(rootView, id);
      if (rvConstituent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new StockIndexListFrameBinding((LinearLayout) rootView, rbIndexAmountIndex,
          rbIndexDownRank, rbIndexUpRank, rgConstituentTab, rvConstituent);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
