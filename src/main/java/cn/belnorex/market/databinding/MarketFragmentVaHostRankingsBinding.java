/*
 * Binds layout LayoutIds2.w, whose root is a LinearLayout rather than a ConstraintLayout, to a
 * FrameLayout container, a RadioGroup and four RadioButton fields. inflate creates the tree and
 * calls bind. bind finds the six children by id in declaration order and either returns a binding
 * with all of them or throws a NullPointerException naming the first id it could not find. getRoot
 * accordingly returns a LinearLayout.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketFragmentVaHostRankingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentRankHostContainer;

  @NonNull
  public final RadioGroup rankRadioGroup;

  /**
   * The four RadioButton fields share one type, so only the ids in bind keep them apart.
   */
  @NonNull
  public final RadioButton tvCap;

  @NonNull
  public final RadioButton tvGainers;

  @NonNull
  public final RadioButton tvLosers;

  @NonNull
  public final RadioButton tvTurnover;

  /**
   * bind passes views in the same order as these parameters; the four RadioButton arguments are
   * interchangeable to the compiler.
   */
  private MarketFragmentVaHostRankingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentRankHostContainer, @NonNull RadioGroup rankRadioGroup,
      @NonNull RadioButton tvCap, @NonNull RadioButton tvGainers, @NonNull RadioButton tvLosers,
      @NonNull RadioButton tvTurnover) {
    this.rootView = rootView;
    this.fragmentRankHostContainer = fragmentRankHostContainer;
    this.rankRadioGroup = rankRadioGroup;
    this.tvCap = tvCap;
    this.tvGainers = tvGainers;
    this.tvLosers = tvLosers;
    this.tvTurnover = tvTurnover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentVaHostRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentVaHostRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of the inflater, so a true flag with a null parent
    // throws there before bind runs.
    View root = inflater.inflate(LayoutIds2.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentVaHostRankingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The container comes first in the checks; if it is missing, none of the RadioGroup or
      // RadioButton ids is looked up.
      id = ViewIds.J;
      FrameLayout fragmentRankHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankHostContainer == null) {
        break missingId;
      }

      id = ViewIds.g1;
      RadioGroup rankRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankRadioGroup == null) {
        break missingId;
      }

      id = ViewIds.O1;
      RadioButton tvCap = ViewBindings.findChildViewById(rootView, id);
      if (tvCap == null) {
        break missingId;
      }

      id = ViewIds.g2;
      RadioButton tvGainers = ViewBindings.findChildViewById(rootView, id);
      if (tvGainers == null) {
        break missingId;
      }

      id = ViewIds.r2;
      RadioButton tvLosers = ViewBindings.findChildViewById(rootView, id);
      if (tvLosers == null) {
        break missingId;
      }

      id = ViewIds.W2;
      RadioButton tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root field type; a root of another class fails here.
      return new MarketFragmentVaHostRankingsBinding((LinearLayout) rootView,
          fragmentRankHostContainer, rankRadioGroup, tvCap, tvGainers, tvLosers, tvTurnover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
