/*
 * Holds typed references to the children of the crypto technique graph layout so callers reach
 * them as fields. inflate loads va_layout_crypto_technique_graph detached, adds it to the parent
 * only when asked, then passes the root to bind. bind looks up nine child IDs in a fixed order and
 * constructs the object only when every one is found; the first absent ID ends with a
 * NullPointerException naming it. All children are held as plain views, with no nested binding.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.graph.SuperTechniqueGraph;
import cn.belnorex.graph.SuperTimesGraph;
import cn.belnorex.middleware.widget.CenterScaleIndicator;

import cn.belnorex.supery.R;

/**
 * Instances exist only after every lookup in bind has succeeded, so all public fields are
 * non-null.
 */
public final class VaLayoutCryptoTechniqueGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenterScaleIndicator graphIndicator;

  @NonNull
  public final ImageView indicatorSetting;

  @NonNull
  public final LinearLayout kLineController;

  @NonNull
  public final ImageView oneOrTwo;

  @NonNull
  public final TextView rightSwitch;

  @NonNull
  public final SuperTechniqueGraph superCandleGraph;

  @NonNull
  public final SuperTimesGraph superFive;

  @NonNull
  public final SuperTimesGraph superOne;

  @NonNull
  public final View vLineGraph;

  /**
   * Private; bind is the only caller.
   */
  private VaLayoutCryptoTechniqueGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull CenterScaleIndicator graphIndicator, @NonNull ImageView indicatorSetting,
      @NonNull LinearLayout kLineController, @NonNull ImageView oneOrTwo,
      @NonNull TextView rightSwitch, @NonNull SuperTechniqueGraph superCandleGraph,
      @NonNull SuperTimesGraph superFive, @NonNull SuperTimesGraph superOne,
      @NonNull View vLineGraph) {
    this.rootView = rootView;
    this.graphIndicator = graphIndicator;
    this.indicatorSetting = indicatorSetting;
    this.kLineController = kLineController;
    this.oneOrTwo = oneOrTwo;
    this.rightSwitch = rightSwitch;
    this.superCandleGraph = superCandleGraph;
    this.superFive = superFive;
    this.superOne = superOne;
    this.vLineGraph = vLineGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaLayoutCryptoTechniqueGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without layout params from the XML
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaLayoutCryptoTechniqueGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns this layout's root rather than the
    // parent; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.va_layout_crypto_technique_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaLayoutCryptoTechniqueGraphBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the throw after the block can name the missing view.
    int id;
    // Every break skips the return and reaches the throw; the return is reached only when all nine
    // lookups succeed.
    missingId: {
      id = R.id.x;
      // Null means no view under rootView has this ID; since lookups are ordered, if R.id.x and
      // R.id.D were both absent, only R.id.x is reported.
      CenterScaleIndicator graphIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphIndicator == null) {
        break missingId;
      }

      id = R.id.D;
      ImageView indicatorSetting = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSetting == null) {
        break missingId;
      }

      id = R.id.F;
      LinearLayout kLineController = ViewBindings.findChildViewById(rootView, id);
      if (kLineController == null) {
        break missingId;
      }

      id = R.id.X;
      ImageView oneOrTwo = ViewBindings.findChildViewById(rootView, id);
      if (oneOrTwo == null) {
        break missingId;
      }

      id = R.id.k0;
      TextView rightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rightSwitch == null) {
        break missingId;
      }

      id = R.id.y0;
      SuperTechniqueGraph superCandleGraph = ViewBindings.findChildViewById(rootView, id);
      if (superCandleGraph == null) {
        break missingId;
      }

      id = R.id.z0;
      SuperTimesGraph superFive = ViewBindings.findChildViewById(rootView, id);
      if (superFive == null) {
        break missingId;
      }

      id = R.id.A0;
      SuperTimesGraph superOne = ViewBindings.findChildViewById(rootView, id);
      if (superOne == null) {
        break missingId;
      }

      id = R.id.T1;
      View vLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (vLineGraph == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type fails here with a
      // ClassCastException.
      return new VaLayoutCryptoTechniqueGraphBinding((RelativeLayout) rootView, graphIndicator,
          indicatorSetting, kLineController, oneOrTwo, rightSwitch, superCandleGraph, superFive,
          superOne, vLineGraph);
    }
    // Turns the int ID into its readable resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
